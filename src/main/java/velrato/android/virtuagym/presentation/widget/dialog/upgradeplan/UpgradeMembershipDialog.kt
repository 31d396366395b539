package velrato.android.virtuagym.presentation.widget.dialog.upgradeplan

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.ViewClickDispatcher
import velrato.android.virtuagym.pro.kaisacoaching.R

/** Asks the coach to upgrade the membership; its upgrade button (ViewClickDispatcher case 26) dismisses [dialog] and opens the coach membership screen. */
class UpgradeMembershipDialog(activity: Activity) {

    val navigator = Navigator(activity)

    val dialog: AlertDialog = AlertDialog.Builder(activity)
        .setMessage(R.string.coach_upgrade_membership_message)
        .setPositiveButton(R.string.coach_membership_buy, null)
        .create()

    fun show() {
        dialog.show()
        // getButton returns the button only after show(). A listener set on the button directly
        // does not dismiss the dialog by itself.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(ViewClickDispatcher(this, 26))
    }
}
