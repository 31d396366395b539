/*
 * Each method is a Retrofit suspend endpoint, so it must be called from a coroutine. Retrofit
 * fills each {placeholder} in the path from the matching @Path argument and appends the @Query
 * arguments to the URL. Every method returns the raw Response, so the caller checks isSuccessful
 * and then reads the body or the error. The writes return Response<Unit>, so callers learn only
 * the status from them.
 */
package velrato.android.common.data.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import velrato.android.common.domain.api.comment.jsonmodel.CommentResponse
import velrato.android.common.domain.api.comment.requestbody.CommentLikeRequestBody
import velrato.android.common.domain.api.comment.requestbody.CommentRequestBody

/** Comments on messages and social updates: read (oldest first, at most max_results), post, and like or unlike one comment. */
interface CommentApi {

    /**
     * Both reads parse into CommentResponse, so comments on messages and comments on updates come
     * back in the same shape.
     */
    @GET("v0/message/{messageId}/comment")
    suspend fun getMessageComments(
        @Path("messageId") messageId: Int,
        @Query("max_results") maxResults: Int,
    ): Response<CommentResponse>

    @GET("v0/socialupdate/{updateId}/comment")
    suspend fun getSocialUpdateComments(
        @Path("updateId") updateId: Int,
        @Query("max_results") maxResults: Int,
    ): Response<CommentResponse>

    @PUT("v0/message/{messageId}/comment")
    suspend fun putMessageComment(
        @Path("messageId") messageId: Int,
        @Body body: CommentRequestBody,
    ): Response<Unit>

    @PUT("v0/socialupdate/{updateId}/comment")
    suspend fun putSocialUpdateComment(
        @Path("updateId") updateId: Long,
        @Body body: CommentRequestBody,
    ): Response<Unit>

    @PUT("v0/comment/{commentId}/like")
    suspend fun likeComment(
        @Path("commentId") commentId: Long,
        @Body body: CommentLikeRequestBody,
    ): Response<Unit>

    /**
     * Removes one comment by its id. No request body is sent, and the answer gives only a status.
     */
    @DELETE("v0/comment/{commentId}")
    suspend fun deleteComment(@Path("commentId") commentId: Long): Response<Unit>
}
