package velrato.android.ui.activity.presentation.screen.activity.editor.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** One set row of the strength editor; a tap reports setIndex to listener (ActionClickListener case 0). */
class StrengthSetRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface Listener {
        fun onSetRowClicked(setIndex: Int)
    }

    var listener: Listener? = null
    /**
     * Must be set to the row's position before taps are reported; it is 0 until then.
     */
    var setIndex: Int = 0

    init {
        setOnClickListener(ActionClickListener(this, 0))
    }
}
