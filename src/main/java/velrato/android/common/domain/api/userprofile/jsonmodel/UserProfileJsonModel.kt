/*
 * Holds one user's profile as Moshi decodes it from JSON, mapping the payload's snake_case keys
 * onto Kotlin properties and marking it as a JsonModel. A key missing from the payload takes its
 * default: zero, false or an empty string, except the four activity totals, which default to null.
 */
package velrato.android.common.domain.api.userprofile.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * Moshi's code generation builds the adapter at compile time, and every parameter has a default,
 * so any key may be absent. An explicit JSON null is accepted only for the nullable Long totals; a
 * null for a non-nullable field such as gender makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class UserProfileJsonModel(
    @Json(name = "user_id") var userId: Int = 0,
    @Json(name = "is_online") var online: Boolean = false,
    @Json(name = "user_displayname") var userDisplayName: String = "",
    @Json(name = "user_avatar") var userAvatar: String = "",
    @Json(name = "cover_photo") var coverPhoto: String = "",
    @Json(name = "pro") var pro: Int = 0,
    @Json(name = "gender") var gender: String = "",
    @Json(name = "nr_likes") var nrLikes: Int = 0,
    @Json(name = "privacy_contact") var privacyContact: Boolean = false,
    @Json(name = "country") var country: String = "",
    @Json(name = "city") var city: String = "",
    @Json(name = "total_kcal") var totalKcal: Long? = null,
    @Json(name = "total_min") var totalMin: Long? = null,
    @Json(name = "total_km") var totalKm: Long? = null,
    @Json(name = "fitness_points") var fitnessPoints: Long? = null,
    @Json(name = "user_liked") var userLiked: Boolean = false,
    @Json(name = "user_following") var userFollowing: Boolean = false,
    @Json(name = "nr_following") var nrFollowing: Int = 0,
    @Json(name = "nr_followers") var nrFollowers: Int = 0
) : JsonModel
