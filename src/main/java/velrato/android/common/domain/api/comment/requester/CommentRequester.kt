/*
 * Submits comments as Rx Singles. Each method wraps the target's remote id and the comment text in
 * a PUT request object. It then hands that object to the inherited executeApiRequest and returns
 * its Single of ApiResponse.
 */
package velrato.android.common.domain.api.comment.requester

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.api.comment.request.MessageCommentsApiRequestPut
import velrato.android.common.domain.api.comment.request.SocialUpdateCommentsApiRequestPut
import velrato.android.common.domain.model.comment.CommentMapper
import javax.inject.Inject
import rx.Single

/**
 * Built by constructor injection, but commentMapper is a field that is set only after member
 * injection runs.
 */
class CommentRequester @Inject constructor() : ApiRequester() {

    @Inject
    lateinit var commentMapper: CommentMapper

    fun postMessageComment(remoteMessageId: Int, comment: String): Single<ApiResponse> {
        return executeApiRequest(MessageCommentsApiRequestPut(remoteMessageId, comment))
    }

    fun postSocialUpdateComment(remoteSocialUpdateId: Int, comment: String): Single<ApiResponse> {
        return executeApiRequest(SocialUpdateCommentsApiRequestPut(remoteSocialUpdateId, comment))
    }
}
