package velrato.android.common.domain.api.comment.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.networking.api.response.GetResponseWithResult

/** The answer to the comment reads: "result" is the list of comments, oldest first. */
@JsonClass(generateAdapter = true)
data class CommentResponse(override var result: List<CommentJsonModel>?) :
    GetResponseWithResult<List<CommentJsonModel>>
