/*
 * Draws a GPS path as a polyline on an embedded map. The map arrives asynchronously, so setPath
 * may run before onMapReady: the path is stored, and onMapReady draws it too. While following,
 * each redraw moves the camera to the path's last point. When a camera move starts, stopFollowing
 * runs through ListenerDispatcher case 0, and nothing here turns following back on.
 */
package velrato.android.ui.activity.presentation.screen.training.gpsmap.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.internal.MultiDispatchListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.ListenerDispatcher

class GpsPathMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), OnMapReadyCallback {

    val mapView = MapView(context)

    var map: GoogleMap? = null
        private set

    var path: List<LatLng> = emptyList()
        private set

    var isFollowing = true
        private set

    /** Run when the user moves the camera. */
    val stopFollowing: () -> Unit = { isFollowing = false }

    init {
        addView(mapView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The MapView gets onCreate before getMapAsync; this view forwards no other lifecycle
        // calls.
        mapView.onCreate(null)
        mapView.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        map.setOnCameraMoveStartedListener(ListenerDispatcher(stopFollowing, 0))
        // Map taps and camera idle share one MultiDispatchListener, case 0.
        val listener = MultiDispatchListener(0)
        map.setOnMapClickListener(listener)
        map.setOnCameraIdleListener(listener)
        showPath()
    }

    fun setPath(points: List<LatLng>) {
        path = points
        showPath()
    }

    private fun showPath() {
        // Without a map yet, nothing is drawn; onMapReady repeats the call.
        val map = map ?: return
        // Clears the previous polyline, so each redraw shows only the current path.
        map.clear()
        // An empty path leaves the map cleared, and the camera does not move.
        if (path.isEmpty()) return
        map.addPolyline(PolylineOptions().addAll(path))
        if (isFollowing) {
            // Zoom is fixed at 16 on the newest point.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(path.last(), FOLLOW_ZOOM))
        }
    }

    companion object {
        private const val FOLLOW_ZOOM = 16f

        /** A tap on the path map does nothing: the map only shows the path. */
        @JvmStatic
        fun handleMapClick(latLng: LatLng) {
        }
    }
}
