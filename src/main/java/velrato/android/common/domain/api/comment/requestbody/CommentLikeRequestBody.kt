package velrato.android.common.domain.api.comment.requestbody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for the comment like call.
 */
@JsonClass(generateAdapter = true)
public data class CommentLikeRequestBody(
        @Json(name = "like")
        val like: Int
)
