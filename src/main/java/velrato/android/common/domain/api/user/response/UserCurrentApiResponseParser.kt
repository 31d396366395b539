/*
 * Turns the current-user response into a one-item UserJsonModel list. It reads the result object
 * with org.json and copies its snake_case keys into the model's fields.
 */
package velrato.android.common.domain.api.user.response

import org.json.JSONObject
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.json.ApiResponseParser
import velrato.android.common.domain.api.user.jsonmodel.UserJsonModel
import javax.inject.Inject

/** Reads the single user object in "result"; no result gives an empty list. */
class UserCurrentApiResponseParser @Inject constructor() : ApiResponseParser<UserJsonModel>() {

    override fun parse(apiResponse: ApiResponse): List<UserJsonModel> {
        val result = apiResponse.getResultObject() ?: return emptyList()
        return listOf(fromJson(result))
    }

    /**
     * isNull is true for a missing key and for a JSON null, so both give null. optString alone
     * would give an empty string, or the text "null".
     */
    private fun JSONObject.string(name: String): String? = if (isNull(name)) null else optString(name)

    /**
     * When absent, id and timestamp_edit default to 0 and the two flags to false.
     */
    private fun fromJson(json: JSONObject) = UserJsonModel(
        id = json.optLong("id"),
        username = json.string("username"),
        email = json.string("email"),
        firstName = json.string("firstname"),
        lastName = json.string("lastname"),
        gender = json.string("gender"),
        profileImage = json.string("profile_image"),
        coverImage = json.string("cover_image"),
        timestampEdit = json.optLong("timestamp_edit"),
        canBlockUsers = json.optBoolean("can_block_users"),
        isCoach = json.optBoolean("is_coach")
    )
}
