package velrato.android.common.domain.api.comment.request

import org.json.JSONObject
import velrato.android.common.data.api.request.ApiRequestPut

/** Posts a comment on a social update: PUT socialupdate/<remoteSocialUpdateId>/comment with {"comment"}. */
class SocialUpdateCommentsApiRequestPut(val remoteSocialUpdateId: Int, val comment: String) : ApiRequestPut() {

    /**
     * Example: remoteSocialUpdateId 7 gives "socialupdate/7/comment"; no version override, so the
     * base default applies.
     */
    override fun getPath(): String = "socialupdate/$remoteSocialUpdateId/comment"

    override fun getJsonRequestBody(): JSONObject = JSONObject().put("comment", comment)
}
