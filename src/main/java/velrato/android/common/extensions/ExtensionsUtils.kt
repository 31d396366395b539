package velrato.android.common.extensions

import velrato.android.common.data.Language
import java.text.NumberFormat

object ExtensionsUtils {

    /** The text with its first letter upper-cased in the app's language. */
    @JvmStatic
    fun capitalizeFirstLetter(text: String): String {
        // Titlecase of the first character only; empty text comes back unchanged.
        return text.replaceFirstChar { it.titlecase(Language.getLocale()) }
    }

    /** The number in the app's language with at most noOfDigits decimals. */
    @JvmStatic
    fun formatDecimal(value: Number, noOfDigits: Int): String {
        val format = NumberFormat.getNumberInstance(Language.getLocale())
        // 3.14159 with 2 gives "3.14" in English and "3,14" in German; fewer decimals are not
        // padded.
        format.maximumFractionDigits = noOfDigits
        return format.format(value.toDouble())
    }
}
