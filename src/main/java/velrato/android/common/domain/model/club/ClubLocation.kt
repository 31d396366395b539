package velrato.android.common.domain.model.club

/** A club as the club finder shows it: on the map at its place, with the ids of its services. */
data class ClubLocation(
    val club: Club,
    val latitude: Double,
    val longitude: Double,
    val serviceIds: List<Long>
)
