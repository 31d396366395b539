package velrato.android.common.domain.api.userprivacy.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

/** The nine privacy settings, each an option's technical value; read and sent in the same form. */
@JsonClass(generateAdapter = true)
data class UserPrivacyJsonModel(
    @Json(name = "visible_name") val visibleName: String = "",
    @Json(name = "fit_profile") val fitProfile: String = "",
    @Json(name = "post_and_follow") val postAndFollow: String = "",
    @Json(name = "progress_pictures") val progressPictures: String = "",
    @Json(name = "nutrition_updates_awards") val nutritionUpdatesAwards: String = "",
    @Json(name = "achievements_challenges") val achievementsChallenges: String = "",
    @Json(name = "followers") val followers: String = "",
    @Json(name = "activities") val activities: String = "",
    @Json(name = "leaderboard") val leaderboard: String = "",
) : JsonModel
