/*
 * PUT request; as with POST, the default body is a new empty JSON object.
 */
package velrato.android.common.data.api.request

import org.json.JSONObject

abstract class ApiRequestPut : ApiRequest() {
    override fun getMethod(): Method = Method.PUT

    override fun getJsonRequestBody(): JSONObject? = JSONObject()
}
