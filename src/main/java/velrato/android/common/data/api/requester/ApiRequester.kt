/*
 * Base for the Rx requesters: wraps ApiClient.execute in a deferred Single and turns any
 * unsuccessful answer into an HttpError.
 */
package velrato.android.common.data.api.requester

import rx.Single
import velrato.android.common.data.api.ApiClient
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.response.ApiResponse
import javax.inject.Inject

open class ApiRequester {

    @Inject
    lateinit var apiClient: ApiClient

    /** Runs the request when subscribed. */
    fun executeApiRequest(request: ApiRequest): Single<ApiResponse> {
        return Single.fromCallable {
            val response = apiClient.execute(request)
            // Checks both the HTTP status and the envelope's statuscode. For example, HTTP 200
            // with statuscode 404 still fails, with code 404.
            if (!response.isSuccessful()) {
                throw HttpError(response.getStatusCode(), response.getStatusMessage(), response.body)
            }
            response
        }
    }
}
