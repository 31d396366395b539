package velrato.android.common.presentation.widget.edittext

import android.text.InputFilter
import android.text.Spanned

/** An input filter that drops the characters its type forbids from what is typed or pasted. */
class CustomInputFilter(private val type: InputFilterType) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        var index = start
        var changed = false
        while (index < end) {
            val codePoint = Character.codePointAt(source, index)
            val count = Character.charCount(codePoint)
            if (isAllowed(codePoint)) {
                kept.appendCodePoint(codePoint)
            } else {
                changed = true
            }
            index += count
        }
        // null keeps the source as it is.
        return if (changed) kept else null
    }

    private fun isAllowed(codePoint: Int): Boolean = when (type) {
        InputFilterType.BANK_ACCOUNT -> Character.isLetterOrDigit(codePoint)
        InputFilterType.NO_EMOJI -> {
            val kind = Character.getType(codePoint)
            kind != Character.SURROGATE.toInt() && kind != Character.OTHER_SYMBOL.toInt()
        }
    }
}
