/*
 * Describes a version-1 POST to club/{clubId}/member/activate_user that sends the supplied body
 * object unchanged as the JSON payload.
 */
package velrato.android.common.domain.api.clubmember.request

import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestPost
import velrato.android.common.domain.api.clubmember.requestbody.ClubMemberConnectUserJsonRequestBody
import org.json.JSONObject

class ClubMemberConnectUserApiRequestPost(
        private val clubId: Long,
        private val requestBody: ClubMemberConnectUserJsonRequestBody
) : ApiRequestPost() {
    private val version = ApiRequest.Version.V1

    override fun getPath(): String {
        return String.format("club/%s/member/activate_user", clubId)
    }

    /**
     * The body type is itself a JSONObject, so it is returned as is without any conversion.
     */
    override fun getJsonRequestBody(): JSONObject = requestBody

    override fun getVersion(): ApiRequest.Version = version
}
