package velrato.android.common.domain.api.socialupdate.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.usercompact.jsonmodel.UserCompactJsonModel
import velrato.android.networking.api.response.GetResponseWithResult

/** The answer to the user list reads (search, followers, likers, group members): "result" is a list of compact users. */
@JsonClass(generateAdapter = true)
data class UserCompactResponse(override var result: List<UserCompactJsonModel>?) :
    GetResponseWithResult<List<UserCompactJsonModel>>
