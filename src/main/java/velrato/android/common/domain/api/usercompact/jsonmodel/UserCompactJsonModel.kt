package velrato.android.common.domain.api.usercompact.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

/** A user as the user lists send it: id, display name and avatar address. */
@JsonClass(generateAdapter = true)
data class UserCompactJsonModel(
    @Json(name = "user_id") val userId: Long = 0L,
    @Json(name = "user_displayname") val displayName: String = "",
    @Json(name = "user_avatar") val avatar: String = "",
) : JsonModel
