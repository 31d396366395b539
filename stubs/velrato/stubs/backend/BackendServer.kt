// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): a small HTTP
// server on 127.0.0.1 (the JDK's com.sun.net.httpserver) that answers the paths and methods the
// app's requesters and Retrofit services call, from what its BackendStore holds.
package velrato.stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64

/**
 * Serves <baseUrl> = http://127.0.0.1:<port>/api/ ; the app's API base URL setting points here.
 * Every answer is the API envelope {"statuscode", "statusmessage", "result_count", "timestamp",
 * "result"}, with the HTTP status equal to statuscode.
 *
 * Endpoints (paths below /api/):
 *  GET  v0/user/current                              the user of the Basic credentials
 *  GET  v0/club?sync_from=T                          the user's clubs changed after T
 *  GET  v0/club/service                              club services
 *  GET  v0/club/{clubId}                             one club (result is an object)
 *  PUT  v0/user/{userId}/club/{clubId}               adds the club to the user's clubs
 *  GET  v1/club/app_settings                         app settings of the user's clubs
 *  PUT  v1/club/{clubId}/member/{memberId}           changes the fields sent (e.g. active 0)
 *  POST v1/club/{clubId}/member/activate_user        connects a user to a member
 *  GET  v1/mapping?type=X&id=N                       what (X, N) maps to
 *  POST v1/mapping                                   stores a mapping {from_type, from_id, type, id}
 * and those of the area route files that BackendRoutes.areas lists; POST /oauth/token (outside
 * /api/) is OauthRoutes' token endpoint.
 */
class BackendServer(val store: BackendStore, port: Int = 0) {

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        server.createContext("/api/") { exchange -> handle(exchange) }
        server.createContext("/oauth/") { exchange -> OauthRoutes.handle(exchange, store) }
    }

    val port: Int get() = server.address.port

    val baseUrl: String get() = "http://127.0.0.1:$port/api/"

    fun start(): BackendServer {
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
    }

    class ApiException(val status: Int, message: String) : Exception(message)

    class Call(
        val method: String,
        val segments: List<String>,
        val query: Map<String, String>,
        val body: Any?,
        val user: Map<String, Any?>?
    ) {
        fun path(vararg parts: String) = segments.size == parts.size && parts.indices.all { parts[it] == "*" || parts[it] == segments[it] }

        fun requireUser(): Map<String, Any?> = user ?: throw ApiException(401, "Not authorized")

        fun userId(): Long = BackendJson.long(requireUser()["id"]) ?: throw ApiException(401, "Not authorized")

        @Suppress("UNCHECKED_CAST")
        fun bodyObject(): Map<String, Any?> = body as? Map<String, Any?> ?: throw ApiException(400, "The body is not a JSON object")
    }

    private fun handle(exchange: HttpExchange) {
        var status: Int
        var answer: Any?
        try {
            val call = readCall(exchange)
            val result = route(call)
            status = 200
            answer = if (result is BackendRoutes.Bare) result.body else envelope(200, "Everything OK", result)
        } catch (e: ApiException) {
            status = e.status
            answer = envelope(e.status, e.message ?: "Error", null)
        } catch (e: Exception) {
            status = 500
            answer = envelope(500, e.toString(), null)
        }
        val bytes = answer as? ByteArray ?: BackendJson.write(answer).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", if (answer is ByteArray) "image/jpeg" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun envelope(statusCode: Int, message: String, result: Any?): Map<String, Any?> = linkedMapOf(
        "statuscode" to statusCode,
        "statusmessage" to message,
        "result_count" to when (result) {
            null -> 0
            is List<*> -> result.size
            else -> 1
        },
        "timestamp" to store.now(),
        "result" to result
    )

    private fun readCall(exchange: HttpExchange): Call {
        val path = exchange.requestURI.rawPath.removePrefix("/api/")
        val segments = path.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
        val query = LinkedHashMap<String, String>()
        exchange.requestURI.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach { pair ->
            val name = pair.substringBefore('=')
            val value = pair.substringAfter('=', "")
            query[URLDecoder.decode(name, "UTF-8")] = URLDecoder.decode(value, "UTF-8")
        }
        val text = exchange.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
        val body = try {
            BackendJson.parse(text)
        } catch (e: Exception) {
            throw ApiException(400, "The body is not JSON")
        }
        return Call(exchange.requestMethod.uppercase(), segments, query, body, authenticate(exchange))
    }

    private fun authenticate(exchange: HttpExchange): Map<String, Any?>? {
        val header = exchange.requestHeaders.getFirst("Authorization") ?: return null
        if (header.startsWith("Bearer ")) return OauthRoutes.userOfToken(store, header.removePrefix("Bearer ").trim())
        if (!header.startsWith("Basic ")) return null
        val decoded = try {
            String(Base64.getDecoder().decode(header.removePrefix("Basic ").trim()), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            return null
        }
        val login = decoded.substringBefore(':')
        val password = decoded.substringAfter(':', "")
        return store.findUserByCredentials(login, password)
    }

    fun id(text: String): Long = text.toLongOrNull() ?: throw ApiException(404, "Not found")

    private fun route(call: Call): Any? {
        val s = call.segments
        val m = call.method
        fun path(vararg parts: String) = s.size == parts.size && parts.indices.all { parts[it] == "*" || parts[it] == s[it] }

        return when {
            m == "GET" && path("v0", "user", "current") -> store.publicUser(call.requireUser())

            m == "GET" && path("v0", "club") -> {
                val syncFrom = call.query["sync_from"]?.toLongOrNull() ?: 0L
                store.clubsOfUser(call.userId(), syncFrom)
            }

            m == "GET" && path("v0", "club", "service") -> store.clubServices.toList()

            m == "GET" && path("v0", "club", "*") ->
                store.clubForUserView(id(s[2]), call.user?.let { BackendJson.long(it["id"]) })
                    ?: throw ApiException(404, "Club not found")

            m == "PUT" && path("v0", "user", "*", "club", "*") -> {
                val userId = id(s[2])
                if (userId != call.userId()) throw ApiException(403, "Forbidden")
                val clubId = id(s[4])
                if (store.findClub(clubId) == null) throw ApiException(404, "Club not found")
                store.addMembership(userId, clubId)
            }

            m == "GET" && path("v1", "club", "app_settings") -> store.appSettingsOfClubs(store.clubIdsOfUser(call.userId()))

            m == "POST" && path("v1", "club", "*", "member", "activate_user") -> {
                call.requireUser()
                val body = call.bodyObject()
                val userId = BackendJson.long(body["user_id"]) ?: throw ApiException(400, "user_id is missing")
                store.connectUserToMember(id(s[2]), userId, BackendJson.long(body["member_id"]), body["email"] as? String)
                    ?: throw ApiException(404, "Member not found")
            }

            m == "PUT" && path("v1", "club", "*", "member", "*") -> {
                call.requireUser()
                store.updateMember(id(s[2]), id(s[4]), call.bodyObject()) ?: throw ApiException(404, "Member not found")
            }

            m == "GET" && path("v1", "mapping") -> {
                val type = call.query["type"] ?: throw ApiException(400, "type is missing")
                val mappingId = call.query["id"]?.toLongOrNull() ?: throw ApiException(400, "id is missing")
                store.lookupMapping(type, mappingId)
            }

            m == "POST" && path("v1", "mapping") -> {
                val body = call.bodyObject()
                store.addMapping(body)
                body
            }

            else -> (BackendRoutes.areas.firstNotNullOfOrNull { it.route(call, store) }
                ?: throw ApiException(404, "No endpoint $m ${s.joinToString("/")}")).value
        }
    }
}
