/*
 * Builds the block, unblock and report requests and hands each to executeApiRequest. The raw
 * ApiResponse comes back without parsing.
 */
package velrato.android.virtuagym.domain.reporting

import org.json.JSONObject
import rx.Single
import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.api.response.ApiResponse

/** Blocking and unblocking a user (PUT / DELETE user/<id>/block) and reporting content (PUT report with {type, id}). */
class ReportingRequester : ApiRequester() {

    fun blockUser(userId: Int): Single<ApiResponse> = executeApiRequest(BlockUserApiRequest(userId, ApiRequest.Method.PUT))

    fun unblockUser(userId: Int): Single<ApiResponse> = executeApiRequest(BlockUserApiRequest(userId, ApiRequest.Method.DELETE))

    fun report(type: String, id: Long): Single<ApiResponse> = executeApiRequest(ReportApiRequestPut(type, id))

    /**
     * One request class serves both block and unblock. Only the method passed in differs, so both
     * use the path user/<id>/block.
     */
    class BlockUserApiRequest(val userId: Int, private val method: Method) : ApiRequest() {
        override fun getPath(): String = "user/$userId/block"

        override fun getMethod(): Method = method
    }

    class ReportApiRequestPut(val type: String, val id: Long) : ApiRequestPut() {
        override fun getPath(): String = "report"

        /**
         * For type comment and id 5, the body is {"type":"comment","id":5}.
         */
        override fun getJsonRequestBody(): JSONObject = JSONObject().put("type", type).put("id", id)
    }
}
