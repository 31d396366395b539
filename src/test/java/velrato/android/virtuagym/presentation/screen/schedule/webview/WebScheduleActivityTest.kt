/*
 * Starts the web schedule activity with each kind of intent and checks which schedule fragment
 * ends up in the content container and which URL its WebView loaded. An explicit URL gives a
 * ClubWebSchedule that loads it as given. A null URL with the flag set gives a
 * ClubFlexibleSchedule whose URL is built from the API base URL and the primary club id in prefs.
 * The second test covers the two ways the schedule goes away.
 */
package velrato.android.virtuagym.presentation.screen.schedule.webview

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings

@RunWith(RobolectricTestRunner::class)
class WebScheduleActivityTest {

    private fun start(intent: Intent): WebScheduleActivity {
        val activity = Robolectric.buildActivity(WebScheduleActivity::class.java, intent).setup().get()
        // Idling commits the fragment transaction queued during setup, so that schedule() can find
        // the fragment.
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Returns null when the content container holds no fragment, as happens after removal.
     */
    private fun WebScheduleActivity.schedule() = supportFragmentManager.findFragmentById(velrato.android.virtuagym.pro.kaisacoaching.R.id.content) as ClubScheduleWebViewFragment?

    @Test
    fun loadsTheClubScheduleUrlOfEachKind() {
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        val web = start(WebScheduleActivity.constructIntent(app, "https://club.example.com/schedule", false)).schedule()!!
        assertTrue(web is ClubWebSchedule)
        assertEquals("https://club.example.com/schedule", shadowOf(web.webView).lastLoadedUrl)

        // Both values must be set before the flexible intent starts. The base URL ending in api/
        // plus club id 10 gives the path api/v1/club/10/schedule/flexible.
        ApiSettings.setBaseUrl(app, "http://127.0.0.1:9/api/")
        VelratoAppBase.prefs.putLong("primary_club.id", 10L)
        val flexible = start(WebScheduleActivity.constructIntent(app, null, true)).schedule()!!
        assertTrue(flexible is ClubFlexibleSchedule)
        assertEquals("http://127.0.0.1:9/api/v1/club/10/schedule/flexible", shadowOf(flexible.webView).lastLoadedUrl)
    }

    @Test
    fun closeFinishesTheScreenAndTheSignalRemovesTheSchedule() {
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        val activity = start(WebScheduleActivity.constructIntent(app, "https://club.example.com/schedule", false))
        // Emitting on the signal removes the fragment once the main looper runs. A fresh activity
        // is then started for the close-button check, because this one no longer has a schedule.
        activity.schedule()!!.removeSignal.onNext(Unit)
        ShadowLooper.idleMainLooper()
        assertNull(activity.schedule())

        val other = start(WebScheduleActivity.constructIntent(app, "https://club.example.com/schedule", false))
        other.schedule()!!.closeButton.performClick()
        assertTrue(other.isFinishing)
    }
}
