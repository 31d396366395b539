/*
 * Retrofit suspend endpoints for messages. The group list, the user list and the single-message
 * read all parse into MessageResponse, so one parser serves all three. The full text comes back as
 * FullMessageResponse instead. Posts go out as a PUT with a MessagePutRequestBody and the acting
 * club, and they return only a status.
 */
package velrato.android.common.data.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import velrato.android.common.domain.api.message.requestbody.MessagePutRequestBody
import velrato.android.common.domain.api.message.respone.FullMessageResponse
import velrato.android.common.domain.api.message.respone.MessageResponse

/** Group and user messages: read (paged, newest first; page 1 is the first), post, and read one message's full text. */
interface MessageApi {

    @GET("v0/group/{groupId}/message")
    suspend fun getGroupMessages(
        @Path("groupId") groupId: Int,
        @Query("act_as_club") actAsClub: Long,
        @Query("max_results") maxResults: Int,
        @Query("page") pageNumber: Int,
    ): Response<MessageResponse>

    /**
     * Reads one message, yet it answers with the same MessageResponse envelope as the paged lists.
     */
    @GET("v0/message/{messageId}")
    suspend fun getMessage(@Path("messageId") messageId: Int): Response<MessageResponse>

    @PUT("v0/group/{groupId}/message")
    suspend fun postMessageToGroup(
        @Body body: MessagePutRequestBody,
        @Path("groupId") groupId: Int,
        @Query("act_as_club") actAsClub: Long,
    ): Response<Unit>

    /**
     * Takes the same body and club query as the group post. Only the target in the path differs.
     */
    @PUT("v0/user/{userId}/message")
    suspend fun postMessageToUser(
        @Body body: MessagePutRequestBody,
        @Path("userId") userId: Int,
        @Query("act_as_club") actAsClub: Long,
    ): Response<Unit>

    /**
     * include is sent exactly as given, alongside the same paging queries that the group list
     * takes.
     */
    @GET("v0/user/{userId}/message")
    suspend fun getUserMessages(
        @Path("userId") userId: Int,
        @Query("act_as_club") actAsClub: Long,
        @Query("include") include: String,
        @Query("max_results") maxResults: Int,
        @Query("page") pageNumber: Int,
    ): Response<MessageResponse>

    /**
     * Answers with FullMessageResponse, not with the MessageResponse envelope that the other reads
     * use.
     */
    @GET("v0/message/{messageId}/full")
    suspend fun getFullMessageString(@Path("messageId") messageId: Int): Response<FullMessageResponse>
}
