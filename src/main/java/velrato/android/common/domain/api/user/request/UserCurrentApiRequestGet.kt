/*
 * Reads the signed-in user with a GET on the user/current path.
 */
package velrato.android.common.domain.api.user.request

import velrato.android.common.data.api.request.ApiRequestGet

class UserCurrentApiRequestGet : ApiRequestGet() {
    override fun getPath(): String = "user/current"
}
