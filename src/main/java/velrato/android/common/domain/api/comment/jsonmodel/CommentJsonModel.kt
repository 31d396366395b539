/*
 * One comment as the comment responses carry it, read by the Moshi adapter that @JsonClass
 * generates. Every property has a default, so a key missing from the JSON yields 0, an empty
 * string, false or a null image list rather than a failure.
 */
package velrato.android.common.domain.api.comment.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.api.message.jsonmodel.ImageJsonModel

@JsonClass(generateAdapter = true)
data class CommentJsonModel(
    @Json(name = "comment_id") val commentId: Long = 0L,
    @Json(name = "comment") val comment: String = "",
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "user_avatar") val userAvatar: String = "",
    @Json(name = "user_displayname") val userDisplayName: String = "",
    @Json(name = "nr_likes") val nrLikes: Int = 0,
    @Json(name = "user_liked") val userLiked: Int = 0,
    @Json(name = "timestamp") val timestamp: Int = 0,
    @Json(name = "posted_by_employee") val postedByEmployee: Boolean = false,
    @Json(name = "images") val images: List<ImageJsonModel>? = null,
) : JsonModel
