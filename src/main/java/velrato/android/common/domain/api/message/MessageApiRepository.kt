/*
 * Exposes message endpoints of the Retrofit client as suspend calls that return ApiResult values,
 * each handing its request lambda to an executor inherited from ApiRepository. List reads go
 * through executeAndMapList, the two posts through executeApiCallVoid, and the full-message read
 * through executeApiCall. Both collaborators are lateinit fields filled by injection, so every
 * call relies on injection having run after construction. getMapper supplies the injected
 * MessageMapper to the base class as its MessageJsonModel-to-Message mapper.
 */
package velrato.android.common.domain.api.message

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.ApiRepository
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.message.jsonmodel.MessageJsonModel
import velrato.android.common.domain.api.message.requestbody.MessagePutRequestBody
import velrato.android.common.domain.api.message.respone.FullMessageResponse
import velrato.android.common.domain.model.message.Message
import velrato.android.common.domain.model.message.MessageMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import javax.inject.Inject

class MessageApiRepository @Inject constructor() : ApiRepository<MessageJsonModel, Message>() {
    /**
     * Returned by getMapper; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var messageMapper: MessageMapper

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    /**
     * Renames the paging arguments for the API, so pageSize is sent as maxResults and page as
     * pageNumber, with values passed unchanged.
     */
    suspend fun getGroupMessages(
        groupId: Int,
        actAsClub: Long,
        pageSize: Int,
        page: Int,
    ): ApiResult<List<Message>> = executeAndMapList {
        retrofitApiClient.messageApi.getGroupMessages(
            groupId = groupId,
            actAsClub = actAsClub,
            maxResults = pageSize,
            pageNumber = page,
        )
    }

    /**
     * Takes a single message id, yet the result type is a list because the call goes through
     * executeAndMapList.
     */
    suspend fun getMessage(
        messageId: Int,
    ): ApiResult<List<Message>> = executeAndMapList {
        retrofitApiClient.messageApi.getMessage(
            messageId = messageId,
        )
    }

    /**
     * clubId is sent as actAsClub, and with no response body to map, success carries Unit.
     */
    suspend fun postMessageToGroup(
        body: MessagePutRequestBody,
        groupId: Int,
        clubId: Long,
    ): ApiResult<Unit> = executeApiCallVoid {
        retrofitApiClient.messageApi.postMessageToGroup(
            body = body,
            groupId = groupId,
            actAsClub = clubId,
        )
    }

    suspend fun postMessageToUser(
        body: MessagePutRequestBody,
        userId: Int,
        clubId: Long,
    ): ApiResult<Unit> = executeApiCallVoid {
        retrofitApiClient.messageApi.postMessageToUser(
            body = body,
            userId = userId,
            actAsClub = clubId,
        )
    }

    /**
     * Unlike the other calls here, this one switches to Dispatchers.IO itself before running the
     * executor, and contentTypeId is forwarded as the include filter.
     */
    suspend fun getUserPosts(
        userId: Int,
        clubId: Long,
        contentTypeId: String,
        maxResults: Int,
        page: Int,
    ): ApiResult<List<Message>> = withContext(Dispatchers.IO) {
        executeAndMapList {
            retrofitApiClient.messageApi.getUserMessages(
                userId = userId,
                actAsClub = clubId,
                include = contentTypeId,
                maxResults = maxResults,
                pageNumber = page,
            )
        }
    }

    /**
     * The Retrofit Response itself is wrapped in ApiResult, with no mapping step in this class.
     */
    suspend fun getFullMessageString(
        messageId: Int,
    ): ApiResult<Response<FullMessageResponse>> = executeApiCall {
        retrofitApiClient.messageApi.getFullMessageString(
            messageId = messageId,
        )
    }


    override fun getMapper(): Mapper.JsonModelMapper<MessageJsonModel, Message> = messageMapper
}
