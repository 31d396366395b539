/*
 * Opens the video workout overview screen and checks its title, that the presenter holds the
 * activity as its view, and that the toolbar and filter bar start flat and rise together while the
 * content is scrolled. The last test builds MultiDispatchListener with 0 and checks both the
 * extractors it creates and the log line it writes for a player event.
 */
package velrato.android.features.vod.presentation.screen.overview.view

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoWorkoutOverviewActivityTest {

    @Test
    fun opensWithFlatBars() {
        val activity = Robolectric.buildActivity(VideoWorkoutOverviewActivity::class.java).setup().get()

        assertEquals("Video workouts", activity.supportActionBar!!.title)
        assertSame(activity, activity.presenter.view)
        assertEquals(0f, activity.binding.toolbar.elevation)
        assertEquals(0f, activity.binding.filterBar.elevation)
    }

    @Test
    fun scrollingTheContentLiftsBothBarsAndScrollingBackLowersThem() {
        val activity = Robolectric.buildActivity(VideoWorkoutOverviewActivity::class.java).setup().get()
        val content = activity.binding.content
        // A 5000 pixel child makes the content tall enough to scroll, and idling lets layout run
        // before scrollTo.
        content.addView(android.view.View(activity).apply { minimumHeight = 5000 })
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        content.scrollTo(0, 300)
        // At a scroll offset above zero, both bars carry the same raised elevation.
        org.junit.Assert.assertTrue(activity.binding.toolbar.elevation > 0f)
        assertEquals(activity.binding.toolbar.elevation, activity.binding.filterBar.elevation)
        // Scrolling back to the top drops both bars to zero.
        content.scrollTo(0, 0)
        assertEquals(0f, activity.binding.filterBar.elevation)
    }

    @Test
    fun audioExtractorsAreMp3OnlyAndPlayerEventsAreLogged() {
        val factory = androidx.camera.core.internal.MultiDispatchListener(0)
        // Both without a URI and with one ending in .m4a, the factory returns a single
        // Mp3Extractor.
        assertEquals(listOf(com.google.android.exoplayer2.extractor.mp3.Mp3Extractor::class.java), factory.createExtractors().map { it.javaClass })
        assertEquals(listOf(com.google.android.exoplayer2.extractor.mp3.Mp3Extractor::class.java),
            factory.createExtractors(android.net.Uri.parse("https://example.org/a.m4a"), emptyMap()).map { it.javaClass })
        // Clearing the log first means only the line written by processEvent below is counted.
        org.robolectric.shadows.ShadowLog.clear()
        val event = com.brightcove.player.event.Event("play").apply { properties["position"] = 12 }
        factory.processEvent(event)
        // The logged message names the event type and its properties map, under the tag "Velrato".
        assertEquals(listOf("EVENT - play - properties: {position=12}"), org.robolectric.shadows.ShadowLog.getLogsForTag("Velrato").map { it.msg })
    }
}
