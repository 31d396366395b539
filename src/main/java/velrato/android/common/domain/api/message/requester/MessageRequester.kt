/*
 * Fetches one page of the signed-in user's messages through ApiRequester and turns them into
 * Message entities. The request is built from the injected user's id. The raw body is parsed with
 * the Retrofit client's Moshi instance, and the models go through MessageMapper.
 */
package velrato.android.common.domain.api.message.requester

import rx.Single
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.message.request.UserMessagesApiRequestGet
import velrato.android.common.domain.api.message.respone.MessageResponse
import velrato.android.common.domain.model.message.Message
import velrato.android.common.domain.model.message.MessageMapper
import javax.inject.Inject

class MessageRequester @Inject constructor() : ApiRequester() {

    @Inject
    lateinit var messageMapper: MessageMapper

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    /** The signed-in user's messages, one page; the answer is read with the same Moshi models as the coroutine repository. */
    fun getOwnMessages(maxResults: Int, page: Int): Single<List<Message>> {
        // A body that parses to null, or a null result, gives an empty list rather than an error.
        // Malformed JSON makes fromJson throw, which fails the Single.
        return executeApiRequest(UserMessagesApiRequestGet(userDetails.getUserId(), maxResults, page))
            .map { response ->
                retrofitApiClient.moshi.adapter(MessageResponse::class.java).fromJson(response.body)?.result.orEmpty()
            }
            .compose(MapJsonModelsToEntities(messageMapper))
    }
}
