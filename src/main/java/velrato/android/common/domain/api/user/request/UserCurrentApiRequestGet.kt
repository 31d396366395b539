package velrato.android.common.domain.api.user.request

import velrato.android.common.data.api.request.ApiRequestGet

/** The account of whoever the request's credentials belong to. */
class UserCurrentApiRequestGet : ApiRequestGet() {
    override fun getPath(): String = "user/current"
}
