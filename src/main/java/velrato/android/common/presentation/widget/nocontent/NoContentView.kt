package velrato.android.common.presentation.widget.nocontent

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** The empty state of a list: holds what its layout puts in it (an image, a message). */
class NoContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** Shows the given image above the given message, in place of what it held. */
    fun setContent(imageResId: Int, messageResId: Int) {
        removeAllViews()
        val message = TextView(context)
        message.gravity = Gravity.CENTER
        message.setText(messageResId)
        message.setCompoundDrawablesWithIntrinsicBounds(0, imageResId, 0, 0)
        addView(message, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
