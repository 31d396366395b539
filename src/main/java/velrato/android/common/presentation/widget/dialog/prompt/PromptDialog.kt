package velrato.android.common.presentation.widget.dialog.prompt

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.virtuagym.pro.kaisacoaching.R

/** An OK / Cancel dialog that asks one question: a title and a message. */
open class PromptDialog(
    context: Context,
    @StringRes titleResId: Int,
    @StringRes private val messageResId: Int
) : OkCancelDialog(context) {

    init {
        title = context.getString(titleResId)
    }

    override fun getLayoutResId(): Int = R.layout.dialog_prompt

    override fun createContentView(layout: RelativeLayout?): View {
        val view = super.createContentView(layout)
        view.findViewById<TextView>(R.id.message).setText(messageResId)
        return view
    }
}
