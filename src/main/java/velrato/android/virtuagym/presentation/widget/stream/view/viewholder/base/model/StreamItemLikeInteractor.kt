/*
 * Sends a like or unlike for one social update through the injected Retrofit client, wrapping the
 * like value in a request body. The client is field-injected, so it must be set before the first
 * call.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.api.socialupdate.requestbody.LikeRequestBody
import javax.inject.Inject

class StreamItemLikeInteractor  @Inject constructor(
) {
    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    suspend fun executeLikeRequest(socialUpdateRemoteId: Int, like: Int) {
        val likeResponse = retrofitApiClient.socialUpdateApi.likeSocialUpdate(socialUpdateRemoteId, LikeRequestBody(like))

        // A failed response is thrown as a plain Exception, so callers must catch it to handle the
        // failure.
        if (!likeResponse.isSuccessful) {
            throw Exception("Failed to like or unlike the socialUpdate")
        }
    }
}
