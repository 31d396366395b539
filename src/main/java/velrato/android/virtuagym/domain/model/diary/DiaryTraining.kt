package velrato.android.virtuagym.domain.model.diary

import com.google.android.gms.maps.model.LatLng
import velrato.android.common.data.unit.Timestamp

/** One training of the member's diary: when it was done, how long (minutes) and how much energy (kcal) it took, the muscles it worked, and the GPS path of a tracked one (empty otherwise). */
data class DiaryTraining(
    val id: Long,
    val timestamp: Timestamp,
    val name: String,
    val durationMinutes: Int,
    val calories: Int,
    val primaryMuscles: List<String>,
    val secondaryMuscles: List<String>,
    val gpsPath: List<LatLng>,
)
