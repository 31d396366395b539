package velrato.android.common.presentation.widget.dialog.base

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import velrato.android.virtuagym.pro.kaisacoaching.R

/** A dialog with a title ([contentResId], a string resource), a content layout ([getLayoutResId], filled in by [bindContent]) and one OK button. */
abstract class SingleButtonDialog(activity: Activity) : Dialog(activity) {

    abstract val contentResId: Int

    abstract fun getLayoutResId(): Int

    open fun bindContent() {
    }

    abstract fun onOkClicked(dialog: SingleButtonDialog)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_single_button)
        findViewById<TextView>(R.id.dialog_title).setText(contentResId)
        val content = findViewById<FrameLayout>(R.id.dialog_content)
        content.addView(layoutInflater.inflate(getLayoutResId(), content, false))
        bindContent()
        findViewById<Button>(R.id.button_ok).setOnClickListener { onOkClicked(this) }
    }
}
