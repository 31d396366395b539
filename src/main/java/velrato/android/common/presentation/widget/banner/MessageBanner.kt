package velrato.android.common.presentation.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import velrato.android.virtuagym.pro.kaisacoaching.R

/** A one-line message across the top of a screen, hidden until show() is called. */
class MessageBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val titleView = TextView(context)

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    init {
        val padding = (16 * resources.displayMetrics.density).toInt()
        titleView.setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.color.schedule_banner)
        addView(titleView)
        visibility = GONE
    }

    fun show() {
        visibility = VISIBLE
    }
}
