package velrato.android.common.domain.api.comment.request

import org.json.JSONObject
import velrato.android.common.data.api.request.ApiRequestPut

/** Posts a comment on a message: PUT message/<remoteMessageId>/comment with {"comment"}. */
class MessageCommentsApiRequestPut(val remoteMessageId: Int, val comment: String) : ApiRequestPut() {

    /**
     * Example: remoteMessageId 7 gives "message/7/comment"; no version override, so the base
     * default applies.
     */
    override fun getPath(): String = "message/$remoteMessageId/comment"

    override fun getJsonRequestBody(): JSONObject = JSONObject().put("comment", comment)
}
