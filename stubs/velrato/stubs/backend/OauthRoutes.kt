// Stand-in for the club's OAuth token server (a sign-in service that can't be had): it exchanges
// an authorization code held in the store's "oauth_codes" table for an access token that it keeps
// in "oauth_tokens"; the API takes that token as a Bearer credential.
package velrato.stubs.backend

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.util.UUID

/**
 * POST /oauth/token (form-encoded, as OAuth 2.0 clients send it):
 *  grant_type=authorization_code&code=C   answers {access_token, token_type, expires_in, refresh_token}
 *                                          for the user of code C; the code is used up.
 *  anything else                           400 {error: invalid_grant | unsupported_grant_type}
 * An "oauth_codes" record holds code and user_id; an "oauth_tokens" record holds access_token,
 * refresh_token and user_id. The answers are OAuth's own JSON, not the API envelope.
 */
object OauthRoutes {

    fun handle(exchange: HttpExchange, store: BackendStore) {
        val form = exchange.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
            .split('&').filter { it.isNotEmpty() }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        val (status, answer) = when {
            exchange.requestMethod != "POST" || exchange.requestURI.path != "/oauth/token" -> 404 to mapOf("error" to "not_found")
            form["grant_type"] != "authorization_code" -> 400 to mapOf("error" to "unsupported_grant_type")
            else -> synchronized(store) {
                val code = store.table("oauth_codes").firstOrNull { it["code"] == form["code"] }
                if (code == null) {
                    400 to mapOf("error" to "invalid_grant")
                } else {
                    store.table("oauth_codes").remove(code)
                    val token = linkedMapOf<String, Any?>(
                        "access_token" to UUID.randomUUID().toString(),
                        "refresh_token" to UUID.randomUUID().toString(),
                        "user_id" to code["user_id"]
                    )
                    store.table("oauth_tokens").add(token)
                    // userOfToken ignores expires_in, so tokens here never lapse; an OAuth 2.0
                    // access token stops working after that lifetime.
                    200 to mapOf(
                        "access_token" to token["access_token"], "token_type" to "Bearer",
                        "expires_in" to 3600, "refresh_token" to token["refresh_token"]
                    )
                }
            }
        }
        val bytes = BackendJson.write(answer).toByteArray(Charsets.UTF_8)
        // OAuth 2.0 token answers also carry Cache-Control: no-store; this stub omits it.
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The user a token was issued to, or null. */
    fun userOfToken(store: BackendStore, accessToken: String): Map<String, Any?>? = synchronized(store) {
        val userId = store.table("oauth_tokens").firstOrNull { it["access_token"] == accessToken }?.get("user_id")
        store.users.firstOrNull { BackendJson.long(it["id"]) == BackendJson.long(userId) }
    }
}
