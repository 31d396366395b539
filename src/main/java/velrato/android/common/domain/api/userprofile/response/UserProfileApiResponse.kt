/*
 * Holds a user profile API response whose only property, the nullable result, overrides
 * GetResponseWithResult's, and asks Moshi to generate its adapter.
 */
package velrato.android.common.domain.api.userprofile.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.userprofile.jsonmodel.UserProfileJsonModel
import velrato.android.networking.api.response.GetResponseWithResult

@JsonClass(generateAdapter = true)
data class UserProfileApiResponse(override var result: UserProfileJsonModel?) :
    GetResponseWithResult<UserProfileJsonModel>
