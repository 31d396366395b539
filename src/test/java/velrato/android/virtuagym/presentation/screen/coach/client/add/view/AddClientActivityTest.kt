package velrato.android.virtuagym.presentation.screen.coach.client.add.view

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.data.contact.ContactRetriever
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.CoachClientBankForm
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class AddClientActivityTest {

    @Test
    fun prefilledStepsBackAndCompleteCreateTheClient() {
        val store = BackendStore()
        store.loadSeed("""{"users": [{"id": 10, "username": "coach", "password": "secret"}]}""")
        val server = BackendServer(store).start()
        try {
            ApiSettings.setBaseUrl(ApplicationProvider.getApplicationContext<VelratoAppBase>(), server.baseUrl)
            ApiSettings.setCredentials("coach", "secret")
            val contact = ContactRetriever.ContactDetails("Ann", "New", null, "ann@example.com", null, null, "1011", "Amsterdam")
            val intent = Intent(ApplicationProvider.getApplicationContext(), AddClientActivity::class.java).putExtra("extra_contact_details", contact)
            val activity = Robolectric.buildActivity(AddClientActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("Ann", "New", "", "ann@example.com", ""), activity.basicInfoView.values)
            val next = ArrayList<View>().also { activity.binding.stepperLayout.findViewsWithText(it, ">", View.FIND_VIEWS_WITH_TEXT) }[0]
            next.performClick()
            activity.onBackPressed()
            assertEquals(0, activity.currentStepPosition)
            next.performClick()
            (activity.bankForm as CoachClientBankForm).setAccountNumber("NL00")
            next.performClick()
            assertEquals(0, store.table("coach_clients").size)
            (activity.bankForm as CoachClientBankForm).setAccountNumber("")
            next.performClick()
            repeat(500) { if (!activity.isFinishing) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
            assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            val client = store.table("coach_clients").single()
            assertEquals(listOf("Ann", "Amsterdam", 10L), listOf(client["firstname"], client["city"], client["coach_id"]))
        } finally {
            server.stop()
        }
    }
}
