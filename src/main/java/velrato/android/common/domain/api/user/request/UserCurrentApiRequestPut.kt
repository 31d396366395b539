package velrato.android.common.domain.api.user.request

import org.json.JSONObject
import velrato.android.common.data.api.request.ApiRequestPut

/** Changes fields of the signed-in user's account: PUT user/current with the changed fields. */
class UserCurrentApiRequestPut(private val fields: Map<String, String>) : ApiRequestPut() {
    override fun getPath(): String = "user/current"

    /**
     * Only the given fields are sent. An empty map sends {}.
     */
    override fun getJsonRequestBody(): JSONObject = JSONObject(fields)
}
