package velrato.android.common.domain.api.comment.requestbody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Request body of a new comment: its text and the addresses of its images. */
@JsonClass(generateAdapter = true)
data class CommentRequestBody(
    @Json(name = "comment") val comment: String = "",
    @Json(name = "images") val images: List<String>? = null,
)
