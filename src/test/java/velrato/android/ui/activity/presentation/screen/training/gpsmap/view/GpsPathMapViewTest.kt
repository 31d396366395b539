/*
 * Checks that GpsPathMapView follows the path once one is set, and that stopFollowing turns
 * following off while keeping both points of the path.
 */
package velrato.android.ui.activity.presentation.screen.training.gpsmap.view

import android.app.Activity
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GpsPathMapViewTest {

    @Test
    fun aUserGestureStopsFollowing() {
        val view = GpsPathMapView(Robolectric.buildActivity(Activity::class.java).setup().get())
        view.setPath(listOf(LatLng(52.37, 4.89), LatLng(52.38, 4.90)))
        assertEquals(true, view.isFollowing)
        // The test calls stopFollowing directly rather than simulating a touch gesture.
        view.stopFollowing()
        assertEquals(false, view.isFollowing)
        assertEquals(2, view.path.size)
    }
}
