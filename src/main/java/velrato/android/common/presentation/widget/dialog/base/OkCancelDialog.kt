package velrato.android.common.presentation.widget.dialog.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import velrato.android.virtuagym.pro.kaisacoaching.R

/** A dialog with an optional title, a content view and OK / Cancel buttons. */
abstract class OkCancelDialog(context: Context) : Dialog(context) {

    interface Listener {
        fun onOkClicked(dialog: Dialog?)
        fun onCancelClicked(dialog: Dialog?)
    }

    var listener: Listener? = null

    var title: String? = null

    /** The layout of the content, inflated by [createContentView]. */
    abstract fun getLayoutResId(): Int

    open fun createContentView(layout: RelativeLayout?): View {
        return layoutInflater.inflate(getLayoutResId(), layout, false)
    }

    /** Called once the content view exists, to show the dialog's current value in it. */
    open fun updatePickers() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_ok_cancel)
        val titleView = findViewById<TextView>(R.id.dialog_title)
        titleView.text = title
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        val content = findViewById<RelativeLayout>(R.id.dialog_content)
        content.addView(createContentView(content))
        updatePickers()
        findViewById<Button>(R.id.button_ok).setOnClickListener { listener?.onOkClicked(this) }
        findViewById<Button>(R.id.button_cancel).setOnClickListener { listener?.onCancelClicked(this) }
    }
}
