/*
 * Drives a confirmation dialog on a plain FragmentActivity through Robolectric. It checks that the
 * dialog shows with its button text, reports an OK tap to the listener passed in, and leaves the
 * fragment manager once dismissed or after the activity is recreated. After each action the main
 * looper is idled so that queued fragment work runs before the asserts read the result.
 */
package velrato.android.common.presentation.widget.dialog.confirmationpro

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

@RunWith(RobolectricTestRunner::class)
class ConfirmationProDialogTest {

    @Test
    fun showsAndClosesWhenTheListenerDismissesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val clicks = ArrayList<String>()
        val dialog = ConfirmationProDialog(object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                clicks.add("ok")
                // The listener closes the dialog itself, and the fragment lookup at the end only
                // comes back null because of this dismiss call.
                dialog?.dismiss()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                clicks.add("cancel")
            }
        })
        dialog.showDialog(activity)
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals("Get started", dialog.binding.getStartedButton.text.toString())

        // The button is reached through the dialog's binding, so the listener sees a real click on
        // the shown view rather than a direct call.
        dialog.binding.getStartedButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("ok"), clicks)
        // "proConfirmationDialog" is the tag the dialog is found under, and null means the
        // fragment was removed, not just hidden.
        assertNull(activity.supportFragmentManager.findFragmentByTag("proConfirmationDialog"))
    }

    @Test
    fun aRotationWhileItShowsRecreatesTheScreenAndClosesTheDialog() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        ConfirmationProDialog(object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {}
            override fun onCancelClicked(dialog: Dialog?) {}
        }).showDialog(controller.get())
        ShadowLooper.idleMainLooper()
        // recreate takes the activity through destroy and a fresh create, so the assert below
        // reads the new activity's fragment manager and finds no restored dialog.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("proConfirmationDialog"))
    }
}
