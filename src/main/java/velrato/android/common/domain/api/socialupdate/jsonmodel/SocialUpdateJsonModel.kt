/*
 * Maps one social update JSON object onto Kotlin properties through Moshi, covering the update
 * itself, its detail view, a highlighted message, activity previews, a comment and image
 * dimensions. Every property is a mutable var with a default, so keys missing from the JSON keep
 * that default, and the class can also travel through Java serialization.
 */
package velrato.android.common.domain.api.socialupdate.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel
import java.io.Serializable

/**
 * Moshi generates the adapter at build time, and a JSON null for any non-nullable property makes
 * parsing throw, so messageId is the only field that accepts null. Serializing an instance also
 * needs every ActivityPreview in the list to be Serializable.
 */
@JsonClass(generateAdapter = true)
data class SocialUpdateJsonModel(
    @Json(name = "update_id") var updateId: Int = 0,
    @Json(name = "user_avatar") var userAvatar: String = "",
    @Json(name = "user_id") var userId: Int = 0,
    @Json(name = "user_displayname") var userDisplayname: String = "",
    @Json(name = "nr_comments") var nrComments: Int = 0,
    @Json(name = "nr_likes") var nrLikes: Int = 0,
    @Json(name = "user_liked") var userLiked: Int = 0,
    @Json(name = "timestamp") var timestamp: Int = 0,
    @Json(name = "message") var message: String = "",
    @Json(name = "message_id") var messageId: Int? = null,
    @Json(name = "order") var order: Int = 0,
    @Json(name = "comments_allowed") var commentsAllowed: Boolean = false,
    @Json(name = "image") var image: String = "",
    @Json(name = "detail_title") var detailTitle: String = "",
    @Json(name = "detail_subtitle") var detailSubtitle: String = "",
    @Json(name = "detail_text") var detailText: String = "",
    @Json(name = "detail_image") var detailImage: String = "",
    @Json(name = "app_link") var appLink: String = "",
    @Json(name = "highlighted_msg_text") var highlightedMsgText: String = "",
    @Json(name = "highlighted_msg_app_link") var highlightedMsgAppLink: String = "",
    @Json(name = "activity_previews") var activityPreviews: List<ActivityPreview> = ArrayList(),
    @Json(name = "comment") var comment: String = "",
    @Json(name = "comment_user_id") var commentUserId: Int = 0,
    @Json(name = "comment_user_avatar") var commentUserAvatar: String = "",
    @Json(name = "comment_user_displayname") var commentUserDisplayname: String = "",
    @Json(name = "comment_timestamp") var commentTimestamp: Int = 0,
    @Json(name = "image_width") var imageWidth: Int = 0,
    @Json(name = "image_height") var imageHeight: Int = 0,
    @Json(name = "posted_by_employee") var postedByEmployee: Boolean = false
) : JsonModel, Serializable
