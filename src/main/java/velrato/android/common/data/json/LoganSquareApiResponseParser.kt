package velrato.android.common.data.json

import com.bluelinelabs.logansquare.LoganSquare
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.api.response.BaseApiResponse

/** Parses the whole body with the LoganSquare mapper of a BaseApiResponse subclass and returns its results. */
open class LoganSquareApiResponseParser<J, R : BaseApiResponse<J>>(
    private val responseClass: Class<R>
) : ApiResponseParser<J>() {

    override fun parse(apiResponse: ApiResponse): List<J> {
        // A null parse result becomes an IllegalStateException, so the Single fails instead of
        // carrying null.
        val response = LoganSquare.parse(apiResponse.body, responseClass)
            ?: throw IllegalStateException("The response body is not a JSON object")
        return response.getResults()
    }
}
