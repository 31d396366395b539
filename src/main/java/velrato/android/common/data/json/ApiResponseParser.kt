package velrato.android.common.data.json

import velrato.android.common.data.api.response.ApiResponse

/** Turns the body of an ApiResponse into the JSON models of its "result". */
abstract class ApiResponseParser<J> {
    /**
     * Returns a list even for one item; GetOne reduces it to the first.
     */
    abstract fun parse(apiResponse: ApiResponse): List<J>
}
