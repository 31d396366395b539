package velrato.android.common.domain.api.club.request

import android.net.Uri
import velrato.android.common.data.api.request.ApiRequestGet

/** Every club with its place and its service ids (the club finder); with service ids, only the clubs offering all of them: GET club_location?services=1,2. */
class ClubSearchApiRequestGet(val serviceIds: List<Long> = emptyList()) : ApiRequestGet() {

    /**
     * The Uri builder encodes the value: service ids 1 and 2 give "club_location?services=1%2C2".
     */
    override fun getPath(): String {
        val builder = Uri.parse("club_location").buildUpon()
        // An empty list adds no parameter, which asks for every club.
        if (serviceIds.isNotEmpty()) {
            builder.appendQueryParameter("services", serviceIds.joinToString(","))
        }
        return builder.build().toString()
    }
}
