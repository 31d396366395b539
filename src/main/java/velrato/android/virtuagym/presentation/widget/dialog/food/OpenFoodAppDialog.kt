/*
 * A single-button dialog that shows a caller-supplied string in a text layout and passes OK clicks
 * to an optional listener assigned after construction.
 */
package velrato.android.virtuagym.presentation.widget.dialog.food

import android.app.Activity
import android.view.View
import android.widget.TextView
import velrato.android.common.presentation.widget.dialog.base.OkDialog
import velrato.android.common.presentation.widget.dialog.base.SingleButtonDialog
import velrato.android.virtuagym.pro.kaisacoaching.R

/**
 * Shows one text and a single OK button; the text is set directly from [text].
 */
class OpenFoodAppDialog(
    activity: Activity,
    val text: String,
    override val contentResId: Int
) :
    SingleButtonDialog(activity) {

    override fun getLayoutResId(): Int {
        return R.layout.dialog_content_text
    }

    var okClickedListener: OkDialog.OkClickedListener? = null

    /**
     * The cast throws if the view with id text is not a TextView.
     */
    override fun bindContent() {
        (findViewById<View>(R.id.text) as TextView).text = text
    }

    /**
     * While okClickedListener is still null, the click is ignored here.
     */
    override fun onOkClicked(dialog: SingleButtonDialog) {
        okClickedListener?.onOkClicked(dialog)
    }
}
