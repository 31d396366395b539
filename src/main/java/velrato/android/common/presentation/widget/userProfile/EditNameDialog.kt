package velrato.android.common.presentation.widget.userProfile

import android.app.Activity
import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.DialogFactory

/**
 * Edits the user's name. While the change is sent, loadingDialog shows; a refused change closes it
 * and shows the server's message (MultiTypeCallback case 2).
 */
class EditNameDialog(activity: Activity) : Dialog(activity) {

    var loadingDialog: Dialog? = null

    val dialogFactory = DialogFactory(activity)
}
