package velrato.android.features.vod.presentation.screen.overview.view

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The video workout overview opens with its bars flat over the unscrolled content. */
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
}
