// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): the message
// and notification endpoints, answering from the store's "messages" and "notifications"
// tables.
package velrato.stubs.backend

/**
 * Paths below /api/ (all need a signed-in user):
 *  GET  v0/group/{groupId}/message?max_results=N&page=P   the group's messages, newest first
 *  PUT  v0/group/{groupId}/message?act_as_club=C          posts {message, images} to the group
 *  GET  v0/user/{userId}/message?max_results=N&page=P     the messages posted to the user, newest first
 *  PUT  v0/user/{userId}/message?act_as_club=C            posts {message, images} to the user
 *  GET  v0/message/{messageId}                            one message (result is a list of one)
 *  GET  v0/message/{messageId}/full                       the message's whole text (result is a string)
 *  GET  v1/notification                                   the user's notifications, newest first
 * Pages count from 1; without max_results a page holds every message. The user read's include
 * (content types) is taken and not applied: the store holds one kind of message. A message record holds id,
 * group_id or to_user_id, user_id (the author), message, images (addresses), timestamp, club_id,
 * nr_comments, liked_by (user ids); it is answered in the API's message shape, the author's name
 * and avatar taken from the users. A notification record holds id, user_id, title, message,
 * timestamp.
 */
object MessageRoutes : BackendRoutes {

    override fun route(call: BackendServer.Call, store: BackendStore): BackendRoutes.Answer? {
        val s = call.segments
        val m = call.method
        return when {
            m == "GET" && call.path("v0", "group", "*", "message") ->
                BackendRoutes.Answer(page(call, store, messagesWhere(store, "group_id", id(s[2]))))

            m == "PUT" && call.path("v0", "group", "*", "message") ->
                BackendRoutes.Answer(post(call, store, "group_id", id(s[2])))

            m == "GET" && call.path("v0", "user", "*", "message") ->
                BackendRoutes.Answer(page(call, store, messagesWhere(store, "to_user_id", id(s[2]))))

            m == "PUT" && call.path("v0", "user", "*", "message") ->
                BackendRoutes.Answer(post(call, store, "to_user_id", id(s[2])))

            m == "GET" && call.path("v0", "message", "*") ->
                BackendRoutes.Answer(listOf(render(store, findMessage(call, store, s[2]), call.userId())))

            m == "GET" && call.path("v0", "message", "*", "full") ->
                BackendRoutes.Answer(findMessage(call, store, s[2])["message"])

            m == "GET" && call.path("v1", "notification") -> {
                val userId = call.userId()
                BackendRoutes.Answer(synchronized(store) {
                    store.table("notifications")
                        .filter { BackendJson.long(it["user_id"]) == userId }
                        .sortedByDescending { BackendJson.long(it["timestamp"]) ?: 0L }
                        .map { LinkedHashMap(it).apply { remove("user_id") } }
                })
            }

            else -> null
        }
    }

    private fun id(text: String): Long = text.toLongOrNull() ?: throw BackendServer.ApiException(404, "Not found")

    private fun messagesWhere(store: BackendStore, key: String, value: Long): List<Map<String, Any?>> = synchronized(store) {
        store.table("messages")
            .filter { BackendJson.long(it[key]) == value }
            .sortedWith(compareByDescending<Map<String, Any?>> { BackendJson.long(it["timestamp"]) ?: 0L }
                .thenByDescending { BackendJson.long(it["id"]) ?: 0L })
    }

    private fun page(call: BackendServer.Call, store: BackendStore, messages: List<Map<String, Any?>>): List<Map<String, Any?>> {
        val userId = call.userId()
        val maxResults = call.query["max_results"]?.toIntOrNull()?.takeIf { it > 0 } ?: messages.size.coerceAtLeast(1)
        val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return messages.drop((page - 1) * maxResults).take(maxResults).map { render(store, it, userId) }
    }

    private fun findMessage(call: BackendServer.Call, store: BackendStore, text: String): Map<String, Any?> {
        call.requireUser()
        val messageId = id(text)
        return synchronized(store) { store.table("messages").firstOrNull { BackendJson.long(it["id"]) == messageId } }
            ?: throw BackendServer.ApiException(404, "Message not found")
    }

    private fun post(call: BackendServer.Call, store: BackendStore, key: String, value: Long): Map<String, Any?> {
        val userId = call.userId()
        val body = call.bodyObject()
        val text = body["message"] as? String ?: throw BackendServer.ApiException(400, "message is missing")
        val message = synchronized(store) {
            val messages = store.table("messages")
            linkedMapOf<String, Any?>(
                "id" to store.nextId(messages),
                key to value,
                "user_id" to userId,
                "message" to text,
                "images" to (body["images"] as? List<*>).orEmpty(),
                "club_id" to call.query["act_as_club"]?.toLongOrNull(),
                "timestamp" to store.now(),
            ).also { messages.add(it) }
        }
        return render(store, message, userId)
    }

    private fun render(store: BackendStore, message: Map<String, Any?>, userId: Long): Map<String, Any?> {
        val authorId = BackendJson.long(message["user_id"])
        val author = synchronized(store) { store.users.firstOrNull { BackendJson.long(it["id"]) == authorId } }
        val likedBy = (message["liked_by"] as? List<*>).orEmpty().mapNotNull { BackendJson.long(it) }
        return linkedMapOf(
            "message_id" to BackendJson.long(message["id"]),
            "message" to message["message"],
            "user_id" to authorId,
            "user_avatar" to author?.get("profile_image"),
            "user_displayname" to author?.let { listOfNotNull(it["firstname"], it["lastname"]).joinToString(" ") },
            "nr_comments" to (BackendJson.long(message["nr_comments"]) ?: 0L),
            "nr_likes" to likedBy.size,
            "user_liked" to if (userId in likedBy) 1 else 0,
            "timestamp" to BackendJson.long(message["timestamp"]),
            "images" to (message["images"] as? List<*>).orEmpty().map { mapOf("url" to it) },
            "posted_by_employee" to (message["posted_by_employee"] == true),
        ).filterValues { it != null }
    }
}
