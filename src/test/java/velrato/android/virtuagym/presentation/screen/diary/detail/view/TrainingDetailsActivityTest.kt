/*
 * Opens the training detail screen for training 2 against a backend loaded from the seed file. It
 * checks the name, the subtitle, a visible GPS map with a three-point path, and that this first
 * open starts the onboarding screen. It then renames the training in the store, reloads through
 * the presenter and waits for the new name. A second screen for the same training must not start
 * onboarding.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TrainingDetailsActivityTest {

    private lateinit var server: BackendServer
    /**
     * The seed file path is resolved against the working directory the tests run in.
     */
    private val store = BackendStore().apply { loadSeed(File("stubs/backend-seed.json")) }

    @Before
    fun setUp() {
        server = BackendServer(store).start()
        ApiSettings.setBaseUrl(ApplicationProvider.getApplicationContext<VelratoAppBase>(), server.baseUrl)
        // These credentials must match a user in the seed file.
        ApiSettings.setCredentials("demo", "demo")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Runs the main looper every 20 ms until the name matches or 10 s of wall-clock time pass. The
     * final assert makes a timeout fail and show the text actually shown.
     */
    private fun TrainingDetailsActivity.awaitName(name: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (binding.trainingName.text.toString() != name && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(name, binding.trainingName.text.toString())
    }

    @Test
    fun showsTheTrainingAndRefreshLoadsItAgain() {
        val intent = TrainingDetailsActivity.newIntent(ApplicationProvider.getApplicationContext(), 2L)
        val activity = Robolectric.buildActivity(TrainingDetailsActivity::class.java, intent).setup().get()
        activity.awaitName("Evening run")
        assertEquals("30 min · 280 kcal", activity.binding.trainingSubtitle.text.toString())
        assertEquals(View.VISIBLE, activity.binding.gpsMap.visibility)
        assertEquals(3, activity.binding.gpsMap.path.size)
        assertEquals(TrainingDetailsOnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Holds the store's lock while renaming. The id check matches 2 whether the parsed seed
        // holds it as a Long or an Int.
        synchronized(store) { store.table("diary_trainings").first { it["id"] == 2L || it["id"] == 2 }["name"] = "Morning run" }
        activity.presenter.getDiaryDetail()
        activity.awaitName("Morning run")

        val second = Robolectric.buildActivity(TrainingDetailsActivity::class.java, intent).setup().get()
        // Onboarding is shown only on the first open, so the second screen records no started
        // activity.
        assertEquals(null, shadowOf(second).nextStartedActivity)
    }
}
