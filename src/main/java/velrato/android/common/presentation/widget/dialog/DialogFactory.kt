package velrato.android.common.presentation.widget.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.widget.ProgressBar
import velrato.android.virtuagym.pro.kaisacoaching.R
import javax.inject.Inject

/** Builds the screen's plain dialogs; the caller shows them. */
class DialogFactory @Inject constructor(private val activity: Activity) {

    private var loadingDialog: Dialog? = null

    /** A message with a spinner that the user can't dismiss; an error dialog of this factory replaces it. */
    fun createLoadingDialog(message: String): Dialog =
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setView(ProgressBar(activity))
            .setCancelable(false)
            .create().also { loadingDialog = it }

    fun createErrorDialog(message: String): Dialog {
        loadingDialog?.dismiss()
        return AlertDialog.Builder(activity)
            .setTitle(R.string.error)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    fun createMessageDialog(message: String): Dialog =
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
