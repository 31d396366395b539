package velrato.android.common.data.api.request

import org.json.JSONObject

abstract class ApiRequestPost : ApiRequest() {
    override fun getMethod(): Method = Method.POST

    /** A POST always sends a body; an empty object unless the request says otherwise. */
    override fun getJsonRequestBody(): JSONObject? = JSONObject()
}
