/*
 * Builds the screen in code: a buy button and a pending-downgrade message that starts hidden.
 * Clicks go to CoachMembershipClickListener and dialog cancels go to
 * CoachMembershipCancelListener, each built with this activity and a number. The companion holds
 * @JvmStatic handlers that take the activity as a parameter. The buy handler hands off to the
 * presenter, which reports back through showPurchaseError or onMembershipBought. The open error
 * dialog is kept in errorDialog so it can later be dismissed or forgotten.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.membership.presenter.CoachMembershipPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The coach membership screen: the membership to buy, the pending-downgrade message and the purchase error. */
class CoachMembershipActivity : AppCompatActivity(), CoachMembershipPresenter.View {

    lateinit var presenter: CoachMembershipPresenter

    lateinit var selectedMembershipView: Button
    lateinit var pendingDowngradeMessage: TextView
    var errorDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.coach_membership_title)
        // The presenter comes from the injected component; setting its view right away lets
        // purchase results reach this screen.
        presenter = Injector.component(this).coachMembershipPresenter()
        presenter.view = this
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // setPadding takes raw pixels, so these 48 are not scaled for screen density.
            setPadding(48, 48, 48, 48)
        }
        selectedMembershipView = Button(this).apply { setText(R.string.coach_membership_buy) }
        selectedMembershipView.setOnClickListener(CoachMembershipClickListener(this, 1))
        pendingDowngradeMessage = TextView(this).apply {
            setText(R.string.coach_membership_pending_downgrade)
            visibility = View.GONE
        }
        pendingDowngradeMessage.setOnClickListener(CoachMembershipClickListener(this, 2))
        layout.addView(selectedMembershipView)
        layout.addView(pendingDowngradeMessage)
        setContentView(layout)
    }

    override fun showPurchaseError() {
        val message = TextView(this).apply {
            setText(R.string.coach_membership_error)
            setPadding(48, 48, 48, 48)
        }
        message.setOnClickListener(CoachMembershipClickListener(this, 0))
        // The dialog is stored so a tap on its message can dismiss it through dismissError.
        errorDialog = AlertDialog.Builder(this).setView(message).create().also {
            it.setOnCancelListener(CoachMembershipCancelListener(this, 0))
            it.show()
        }
    }

    override fun onMembershipBought() {
        finish()
    }

    /**
     * Does nothing to a dialog when none is stored, and always leaves the reference null.
     */
    private fun dismissError() {
        errorDialog?.dismiss()
        errorDialog = null
    }

    companion object {
        @JvmStatic
        fun constructIntent(activity: Activity): Intent = Intent(activity, CoachMembershipActivity::class.java)

        /**
         * This handler and the next both close the error dialog and clear its reference.
         */
        @JvmStatic
        fun onMemberErrorLayoutClick(activity: CoachMembershipActivity, view: View) {
            activity.dismissError()
        }

        @JvmStatic
        fun onMemberErrorLayoutSecondClick(activity: CoachMembershipActivity, view: View) {
            activity.dismissError()
        }

        /**
         * Starts the purchase with this activity as the host for the store's billing flow.
         */
        @JvmStatic
        fun onSelectedMembershipViewClick(activity: CoachMembershipActivity, view: View) {
            activity.presenter.buy(activity)
        }

        /**
         * This handler and the next both hide the pending-downgrade message.
         */
        @JvmStatic
        fun onPendingDowngradeMessageClick(activity: CoachMembershipActivity, view: View) {
            activity.pendingDowngradeMessage.visibility = View.GONE
        }

        @JvmStatic
        fun onPendingDowngradeMessageSecondClick(activity: CoachMembershipActivity, view: View) {
            activity.pendingDowngradeMessage.visibility = View.GONE
        }

        /**
         * Cancel handlers only drop the reference, because the dialog has already been cancelled
         * and needs no dismiss.
         */
        @JvmStatic
        fun onMemberErrorLayoutCancel(activity: CoachMembershipActivity, dialog: DialogInterface) {
            activity.errorDialog = null
        }

        @JvmStatic
        fun onMemberErrorLayoutSecondCancel(activity: CoachMembershipActivity, dialog: DialogInterface) {
            activity.errorDialog = null
        }
    }
}
