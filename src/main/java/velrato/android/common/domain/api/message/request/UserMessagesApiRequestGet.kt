package velrato.android.common.domain.api.message.request

import velrato.android.common.data.api.request.ApiRequestGet

/** A user's messages, newest first: GET user/<userId>/message, one page (page 1 is the first). */
class UserMessagesApiRequestGet(val userId: Long, val maxResults: Int, val page: Int) : ApiRequestGet() {

    /**
     * All query values are numbers, so they go into the path unencoded.
     */
    override fun getPath(): String = "user/$userId/message?max_results=$maxResults&page=$page"
}
