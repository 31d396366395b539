package velrato.android.common.data.json

import rx.Single
import velrato.android.common.data.api.response.ApiResponse

/** The Rx step from an API answer to its JSON models; used with Single.compose. */
class ParseApiResponseToJsonModels<J>(
    private val parser: ApiResponseParser<J>
) : Single.Transformer<ApiResponse, List<J>> {

    override fun call(single: Single<ApiResponse>): Single<List<J>> {
        // A parser exception thrown here fails the Single through map.
        return single.map { parser.parse(it) }
    }
}
