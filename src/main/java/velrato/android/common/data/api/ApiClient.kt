package velrato.android.common.data.api

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.response.ApiResponse
import java.io.IOException
import javax.inject.Inject

/** Sends ApiRequests over OkHttp to <base URL><version>/<path> and returns the answer as it came. */
open class ApiClient @Inject constructor() {

    fun buildUrl(request: ApiRequest): String =
        ApiSettings.getBaseUrl() + request.getVersion().pathSegment + "/" + request.getPath().trimStart('/')

    /** Any answer, successful or not, comes back as an ApiResponse; only a call that got no answer throws, as an HttpError with statusCode NETWORK_ERROR. */
    @Throws(HttpError::class)
    open fun execute(request: ApiRequest): ApiResponse {
        val builder = Request.Builder().url(buildUrl(request)).header("Accept", "application/json")
        val body = request.getJsonRequestBody()?.toString()?.toRequestBody(JSON)
        when (request.getMethod()) {
            ApiRequest.Method.GET -> builder.get()
            // OkHttp rejects POST and PUT without a body, so an empty JSON object is sent instead.
            ApiRequest.Method.POST -> builder.post(body ?: "{}".toRequestBody(JSON))
            ApiRequest.Method.PUT -> builder.put(body ?: "{}".toRequestBody(JSON))
            // DELETE may go out with no body.
            ApiRequest.Method.DELETE -> builder.delete(body)
        }
        try {
            // use closes the response; the body is read in full before that.
            ApiHttpClient.okHttpClient.newCall(builder.build()).execute().use { response ->
                return ApiResponse(response.code, response.body?.string() ?: "")
            }
        } catch (e: IOException) {
            // Timeouts and failed connections both end here as NETWORK_ERROR.
            throw HttpError(HttpError.NETWORK_ERROR, e.message, null, e)
        }
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
