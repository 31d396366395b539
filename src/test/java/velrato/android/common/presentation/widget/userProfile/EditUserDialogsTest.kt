/*
 * Runs the name and email edit dialogs and the profile view model against an in-process backend
 * seeded with one user. It checks that a change the server refuses surfaces the server's message
 * and that an accepted change lands in the store. Requests finish off the main thread, so
 * awaitTrue keeps idling the main looper until a condition holds. The base URL and credentials are
 * set before any dialog sends, and the server is stopped at the end.
 */
package velrato.android.common.presentation.widget.userProfile

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.virtuagym.presentation.screen.profile.edit.EditProfileViewModel
import velrato.android.virtuagym.presentation.screen.profile.model.EditProfileState.DialogState
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class EditUserDialogsTest {

    /**
     * Polls the check, running queued main-thread work and sleeping 10 ms between tries. It has no
     * limit of its own, so only the 20 second timeout on the test ends a wait that never succeeds.
     */
    private fun awaitTrue(check: () -> Boolean) {
        while (!check()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test(timeout = 20_000)
    fun refusedChangesShowTheServersMessageAndAcceptedOnesAreStored() {
        val store = BackendStore().apply { loadSeed("""{"users": [{"id": 7, "username": "ann", "password": "secret"}]}""") }
        val server = BackendServer(store).start()
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        ApiSettings.setBaseUrl(app, server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // A name made of a single space, which the server refuses; its message then appears in an
        // alert.
        val name = EditNameDialog(activity).apply { show(); field.setText(" ") }
        name.findViewById<View>(R.id.save_button).performClick()
        // The loading dialog hides once the request has answered, and by then the error alert is
        // the latest one.
        awaitTrue { name.loadingDialog?.isShowing == false }
        assertEquals("The name can't be empty", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        val email = EditUserEmailDialog(activity).apply { show(); field.setText("ann@new.example") }
        email.findViewById<View>(R.id.save_button).performClick()
        // The email dialog closes only after a successful save, so waiting for it to close means
        // the store already holds the new address.
        awaitTrue { !email.isShowing }
        assertEquals("ann@new.example", store.users[0]["email"])

        val model = EditProfileViewModel(app.component.userRequester())
        model.saveFullName("Ann Lee")
        // The stored last name becoming "Lee" shows that the full name was sent and stored in
        // separate parts.
        awaitTrue { store.users[0]["lastname"] == "Lee" }
        model.saveFullName("")
        // An empty name moves the view model's dialog state to the full-name error, carrying the
        // same server message as the dialog case above.
        awaitTrue { model.state.dialogState == DialogState.FULL_NAME_ERROR }
        assertEquals("The name can't be empty", model.state.errorMessage)
        server.stop()
    }
}
