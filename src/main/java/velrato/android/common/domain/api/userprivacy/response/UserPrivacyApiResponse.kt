package velrato.android.common.domain.api.userprivacy.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel
import velrato.android.networking.api.response.GetResponseWithResult

/** The envelope of the privacy settings; its result is one object. */
@JsonClass(generateAdapter = true)
class UserPrivacyApiResponse(override var result: UserPrivacyJsonModel?) : GetResponseWithResult<UserPrivacyJsonModel>
