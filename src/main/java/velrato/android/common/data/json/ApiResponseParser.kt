package velrato.android.common.data.json

import velrato.android.common.data.api.response.ApiResponse

/**
 * Turns the body of an ApiResponse into the JSON models of its "result". A body that can't be
 * read throws, which fails the Single the parser is composed into.
 */
abstract class ApiResponseParser<J> {
    abstract fun parse(apiResponse: ApiResponse): List<J>
}
