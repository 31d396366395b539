/*
 * Runs the add-client stepper against a local backend holding one coach account. The stepper is
 * started from an intent with contact details, so its first step is prefilled. The first test
 * steps forward, back and forward again. It then shows that account number "NL00" keeps the flow
 * from creating a client, and that clearing it creates exactly one coach_clients row and starts
 * Home. The second test logs in with a wrong password and checks that the refused create hides the
 * loading dialog and shows an error dialog. Every activity is built through start, after the API
 * settings are written.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.view

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.data.contact.ContactRetriever
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.CoachClientBankForm
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class AddClientActivityTest {

    /**
     * JUnit makes a new test-class instance per test method, so each test gets its own store and
     * running server.
     */
    private val store = BackendStore().apply { loadSeed("""{"users": [{"id": 10, "username": "coach", "password": "secret"}]}""") }
    private val server = BackendServer(store).start()

    @After
    fun tearDown() = server.stop()

    /**
     * Sets the base URL and credentials before the activity is built; the password decides whether
     * the backend accepts the create.
     */
    private fun start(password: String): AddClientActivity {
        ApiSettings.setBaseUrl(ApplicationProvider.getApplicationContext<VelratoAppBase>(), server.baseUrl)
        ApiSettings.setCredentials("coach", password)
        // The nulls in the contact show up as empty strings in the basic-info values. The city
        // "Amsterdam" must reach the created client row.
        val contact = ContactRetriever.ContactDetails("Ann", "New", null, "ann@example.com", null, null, "1011", "Amsterdam")
        val intent = Intent(ApplicationProvider.getApplicationContext(), AddClientActivity::class.java).putExtra("extra_contact_details", contact)
        return Robolectric.buildActivity(AddClientActivity::class.java, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Finds views under the stepper whose text contains ">" and takes the first match as the next
     * button.
     */
    private fun nextButton(activity: AddClientActivity) =
        ArrayList<View>().also { activity.binding.stepperLayout.findViewsWithText(it, ">", View.FIND_VIEWS_WITH_TEXT) }[0]

    @Test
    fun prefilledStepsBackAndCompleteCreateTheClient() {
        val activity = start("secret")
        assertEquals(listOf("Ann", "New", "", "ann@example.com", ""), activity.basicInfoView.values)
        val next = nextButton(activity)
        next.performClick()
        // Back from the second step returns the stepper to position 0.
        activity.onBackPressed()
        assertEquals(0, activity.currentStepPosition)
        next.performClick()
        (activity.bankForm as CoachClientBankForm).setAccountNumber("NL00")
        // With account number "NL00" the step does not complete, so no client row exists yet.
        next.performClick()
        assertEquals(0, store.table("coach_clients").size)
        (activity.bankForm as CoachClientBankForm).setAccountNumber("")
        next.performClick()
        // Runs the main looper up to 500 times, 20 ms apart, until the activity is finishing.
        repeat(500) { if (!activity.isFinishing) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Reducing isShowing to its distinct values gives [false] only if every dialog shown
        // during the create has been dismissed.
        assertEquals(listOf(false), ShadowDialog.getShownDialogs().map { it.isShowing }.distinct())
        val client = store.table("coach_clients").single()
        // coach_id must be the logged-in coach's seeded id 10, stored as a Long.
        assertEquals(listOf("Ann", "Amsterdam", 10L), listOf(client["firstname"], client["city"], client["coach_id"]))
    }

    @Test
    fun aRefusedCreateShowsTheErrorInPlaceOfTheLoader() {
        val activity = start("wrong")
        nextButton(activity).performClick()
        (activity.bankForm as CoachClientBankForm).setAccountNumber("")
        nextButton(activity).performClick()
        val shown = ShadowDialog.getShownDialogs()
        // Waits until at least two dialogs have been shown. The last two must be the hidden loader
        // and the showing error.
        repeat(500) { if (shown.size < 2) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(listOf(false, true), shown.takeLast(2).map { it.isShowing })
        assertEquals(0, store.table("coach_clients").size)
    }
}
