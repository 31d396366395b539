package velrato.android.virtuagym.presentation.screen.club.finder.view

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import velrato.android.common.domain.model.club.ClubLocation
import kotlin.math.floor

/** Puts the club finder's clubs on the map, the clubs that lie close together as one marker. */
class ClubClusterManager {

    var map: GoogleMap? = null

    var clubs: List<ClubLocation> = emptyList()
        set(value) {
            field = value
            draw()
        }

    var isReady: Boolean = false
        set(value) {
            field = value
            draw()
        }

    /** The clubs of one grid cell of CELL degrees form a cluster. */
    fun clusters(): List<List<ClubLocation>> =
        clubs.groupBy { Pair(floor(it.latitude / CELL), floor(it.longitude / CELL)) }.values.toList()

    private fun draw() {
        // Draws only once map is set and isReady is true. Setting clubs or isReady redraws;
        // setting map alone does not.
        val map = map ?: return
        if (!isReady) return
        map.clear()
        // Each marker sits at the mean position of its clubs. Its title is the club name for a
        // single club, else the count, e.g. "3".
        clusters().forEach { cluster ->
            map.addMarker(
                MarkerOptions()
                    .position(LatLng(cluster.map { it.latitude }.average(), cluster.map { it.longitude }.average()))
                    .title(if (cluster.size == 1) cluster[0].club.name else cluster.size.toString())
            )
        }
    }

    companion object {
        /**
         * Cell size in degrees. Latitudes 52.1 and 52.4 share cell 104, but 52.4 and 52.6 fall in
         * cells 104 and 105, though they are closer.
         */
        const val CELL = 0.5
    }
}
