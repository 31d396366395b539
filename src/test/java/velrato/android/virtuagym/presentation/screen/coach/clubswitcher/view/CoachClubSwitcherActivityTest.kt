/*
 * Builds the coach club switcher twice against a backend with one coach account, first with the
 * right password and then with a wrong one. Each time it waits until loading ends, then checks
 * that the loader is gone and the load-failed view is gone or visible to match. The server is
 * stopped in finally, so a failed assertion still shuts it down.
 */
package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.view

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
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class CoachClubSwitcherActivityTest {

    @Test
    fun loadedOrFailed() {
        val store = BackendStore()
        store.loadSeed("""{"users": [{"id": 10, "username": "coach", "password": "secret"}]}""")
        val server = BackendServer(store).start()
        try {
            ApiSettings.setBaseUrl(ApplicationProvider.getApplicationContext<VelratoAppBase>(), server.baseUrl)
            // Each pair gives the password to log in with and the expected visibility of the
            // load-failed view.
            for ((password, failed) in listOf("secret" to View.GONE, "wrong" to View.VISIBLE)) {
                ApiSettings.setCredentials("coach", password)
                val activity = Robolectric.buildActivity(CoachClubSwitcherActivity::class.java).setup().get()
                // Runs the main looper for up to 500 rounds of 20 ms while the presenter reports
                // it is loading.
                repeat(500) { if (activity.presenter.isLoading) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
                // The loader must be GONE in both cases; only the failure view differs.
                assertEquals(listOf(View.GONE, failed), listOf(R.id.loader, R.id.load_failed).map { activity.findViewById<View>(it).visibility })
            }
        } finally {
            server.stop()
        }
    }
}
