package velrato.android.common.domain.api.club.request

import org.json.JSONObject
import velrato.android.common.data.api.request.ApiRequestPut

/** Adds the club to the user's clubs: PUT user/<userId>/club/<clubId>, with both ids in the body. */
class ClubAddApiRequestPut(val userId: Long, val clubId: Long) : ApiRequestPut() {

    /**
     * No version override, so the base request's default version applies.
     */
    override fun getPath(): String = "user/$userId/club/$clubId"

    /**
     * Both ids are sent in the body as well as in the path.
     */
    override fun getJsonRequestBody(): JSONObject = JSONObject().apply {
        put("user_id", userId)
        put("club_id", clubId)
    }
}
