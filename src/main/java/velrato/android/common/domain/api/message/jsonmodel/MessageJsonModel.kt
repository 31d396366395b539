/*
 * One message as the API sends it, read by Moshi. Every field has a default, so an absent key
 * yields zero, an empty string or list, or false rather than a parse failure.
 */
package velrato.android.common.domain.api.message.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageJsonModel(
    val message_id: Int = 0,
    val message: String = "",
    val user_id: Int = 0,
    val user_avatar: String = "",
    val user_displayname: String = "",
    val nr_comments: Int = 0,
    val nr_likes: Int = 0,
    val user_liked: Int = 0,
    val timestamp: Int = 0,
    val video_url: String = "",
    val images: List<ImageJsonModel> = emptyList(),
    val image_width: Int = 0,
    val image_height: Int = 0,
    val posted_by_employee: Boolean = false,
)
