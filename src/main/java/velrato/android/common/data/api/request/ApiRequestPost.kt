/*
 * POST request whose body defaults to a new empty JSON object on each call.
 */
package velrato.android.common.data.api.request

import org.json.JSONObject

abstract class ApiRequestPost : ApiRequest() {
    override fun getMethod(): Method = Method.POST

    override fun getJsonRequestBody(): JSONObject? = JSONObject()
}
