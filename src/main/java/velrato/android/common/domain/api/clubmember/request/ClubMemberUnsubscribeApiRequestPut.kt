/*
 * Describes a version-1 PUT to club/{clubId}/member/{memberId} whose JSON body only sets the
 * member's active field to 0.
 */
package velrato.android.common.domain.api.clubmember.request

import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.request.ApiRequestPut
import org.json.JSONObject

class ClubMemberUnsubscribeApiRequestPut(val clubId: Long, val memberId: Long) : ApiRequestPut() {
    private val version = ApiRequest.Version.V1

    override fun getJsonRequestBody(): JSONObject {
        return JSONObject().apply {
            put("active", 0)
        }
    }

    override fun getPath(): String {
        // For clubId 7 and memberId 15 this yields club/7/member/15, since %s formats each Long as
        // its plain decimal text.
        return String.format("club/%s/member/%s", clubId, memberId)
    }

    override fun getVersion(): ApiRequest.Version {
        return version
    }
}
