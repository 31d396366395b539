package velrato.android.common.data.api.request

import org.json.JSONObject

abstract class ApiRequestPut : ApiRequest() {
    override fun getMethod(): Method = Method.PUT

    /** A PUT always sends a body; an empty object unless the request says otherwise. */
    override fun getJsonRequestBody(): JSONObject? = JSONObject()
}
