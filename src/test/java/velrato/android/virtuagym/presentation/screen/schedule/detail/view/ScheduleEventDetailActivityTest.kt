/*
 * Checks under Robolectric that the event detail screen keeps its message banner gone until
 * showDeviceNotInRange is called, and then shows it with the out-of-range string. It also checks
 * that the grid placeholder layout binds through its generated binding.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.view

import android.view.LayoutInflater
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.EventGridItemPlaceholderBinding

@RunWith(RobolectricTestRunner::class)
class ScheduleEventDetailActivityTest {

    @Test
    fun theBannerWaitsHiddenUntilTheDeviceIsOutOfRangeAndThePlaceholderBinds() {
        val activity = Robolectric.buildActivity(ScheduleEventDetailActivity::class.java).setup().get()
        assertEquals(View.GONE, activity.binding.messageBanner.visibility)
        activity.showDeviceNotInRange()
        // Idling runs any work the call posted to the main thread before the visibility is
        // checked.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.binding.messageBanner.visibility)
        assertEquals(activity.getString(R.string.bluetooth_device_not_in_range), activity.binding.messageBanner.title.toString())

        val placeholder = LayoutInflater.from(activity).inflate(R.layout.event_grid_item_placeholder, null)
        // bind must hand back the very view that was inflated as its root.
        assertEquals(placeholder, EventGridItemPlaceholderBinding.bind(placeholder).root)
    }
}
