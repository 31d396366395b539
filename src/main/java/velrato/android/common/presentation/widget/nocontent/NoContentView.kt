package velrato.android.common.presentation.widget.nocontent

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The empty state of a list: holds what its layout puts in it (an image, a message). */
class NoContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var image: ImageView? = null
    private var message: TextView? = null

    /** Shows the image and the message (resource ids) in place of what the view held. */
    fun setup(imageResId: Int, messageResId: Int) {
        removeAllViews()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        image = ImageView(context).apply { setImageResource(imageResId) }
        message = TextView(context).apply {
            setText(messageResId)
            gravity = Gravity.CENTER
        }
        column.addView(image)
        column.addView(message)
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** The plain style: the message alone under the image, with no tip below it. */
    fun styleWithoutTip() {
        message?.gravity = Gravity.CENTER
    }
}
