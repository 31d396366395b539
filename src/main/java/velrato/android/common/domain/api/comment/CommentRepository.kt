/*
 * Wraps the comment endpoints of the Retrofit client in suspend functions that return ApiResult.
 * The two reads go through executeAndMapList, which turns the returned CommentJsonModel items into
 * Comment objects using the mapper from getMapper. The four writes go through executeApiCallVoid
 * and return ApiResult<Unit>, with no body mapped. Both injected fields are lateinit, so calling
 * any method before injection throws UninitializedPropertyAccessException.
 */
package velrato.android.common.domain.api.comment

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.ApiRepository
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.comment.jsonmodel.CommentJsonModel
import velrato.android.common.domain.api.comment.requestbody.CommentLikeRequestBody
import velrato.android.common.domain.api.comment.requestbody.CommentRequestBody
import velrato.android.common.domain.model.comment.Comment
import velrato.android.common.domain.model.comment.CommentMapper
import javax.inject.Inject

class CommentRepository @Inject constructor() : ApiRepository<CommentJsonModel, Comment>() {
    @Inject
    lateinit var commentMapper: CommentMapper

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    /**
     * Gives the ApiRepository base class the injected CommentMapper, which it needs to convert
     * CommentJsonModel into Comment for the list reads.
     */
    override fun getMapper(): Mapper.JsonModelMapper<CommentJsonModel, Comment> = commentMapper

    /**
     * maxResults is passed unchanged to the endpoint, and this layer applies no limit of its own.
     */
    suspend fun getCommentsFromMessage(messageRemoteId: Int, maxResults: Int): ApiResult<List<Comment>> =
        executeAndMapList {
            retrofitApiClient.commentApi.getMessageComments(messageRemoteId, maxResults)
        }

    suspend fun getCommentsFromSocialUpdate(id: Int, maxResults: Int): ApiResult<List<Comment>> =
        executeAndMapList {
            retrofitApiClient.commentApi.getSocialUpdateComments(id, maxResults)
        }

    /**
     * Message comments are keyed by an Int id, while the social update, like and delete calls take
     * a Long id.
     */
    suspend fun sendMessageComment(id: Int, requestBody: CommentRequestBody): ApiResult<Unit> =
        executeApiCallVoid {
            retrofitApiClient.commentApi.putMessageComment(id, requestBody)
        }


    suspend fun likeComment(id: Long, requestBody: CommentLikeRequestBody): ApiResult<Unit> =
        executeApiCallVoid {
            retrofitApiClient.commentApi.likeComment(id, requestBody)
        }


    suspend fun sendSocialUpdateComment(id: Long, requestBody: CommentRequestBody): ApiResult<Unit> =
        executeApiCallVoid {
            retrofitApiClient.commentApi.putSocialUpdateComment(id, requestBody)
        }

    suspend fun deleteComment(id: Long): ApiResult<Unit> =
        executeApiCallVoid { retrofitApiClient.commentApi.deleteComment(id) }

}
