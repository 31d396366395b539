// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): the social
// stream endpoints: social updates, comments, likes, user lists, blocking and reports.
package velrato.stubs.backend

/**
 * Paths below /api/ (all need a signed-in user):
 *  GET  v0/club/{clubId}/coach/{memberId}/socialupdate?max_results=N&page=P   a coach's updates
 *  GET  v0/socialupdate/{id}                          one update (result is a list of one)
 *  GET  v0/challenge/{challengeId}/socialupdate?max_results=N&page=P
 *  GET  v0/user/{userId}/socialupdate?act_as_club=C&content_type_id=T&max_results=N&page=P
 *  PUT  v0/socialupdate/{id}/like  {like}             like (1) or unlike (0) an update
 *  PUT  v0/message/{id}/like       {like}             the same for a message (table "messages")
 *  GET  v0/socialupdate/{id}/comment?max_results=N    an update's comments, oldest first
 *  GET  v0/message/{id}/comment?max_results=N         a message's comments, oldest first
 *  PUT  v0/socialupdate/{id}/comment {comment, images}
 *  PUT  v0/message/{id}/comment      {comment, images}  (also counts up the message's nr_comments)
 *  PUT  v0/comment/{id}/like       {like}
 *  DELETE v0/comment/{id}                           an own comment
 *  GET  v0/user/search?query=Q&max_results=N&page=P   users whose name or username holds Q
 *  GET  v0/user/{id}/followers | followings | likers  (?max_results=N&page=P)
 *  GET  v0/socialupdate/{id}/likers, v0/message/{id}/likers (?max_results=N&page=P)
 *  GET  v0/group/{id}/member?act_as_club=C&max_results=N&page=P
 *  PUT  v0/user/{id}/block, DELETE v0/user/{id}/block  the signed-in user blocks / unblocks a user
 *  PUT  v0/report  {type, id}                         reports a comment (or other content)
 * Writes answer what they stored (a like its nr_likes). Newest first for updates; pages count from 1; without max_results a page holds everything.
 * Tables: "social_updates" {id, user_id, message, image, timestamp, comments_allowed, liked_by,
 * club_id, coach_member_id, challenge_id, content_type_id, message_id, posted_by_employee};
 * "comments" {id, social_update_id or message_id, user_id, comment, images, timestamp, liked_by};
 * "follows" {user_id, followed_user_id}; "group_members" {group_id, user_id}; "blocks" {user_id,
 * blocked_user_id}; "reports" {user_id, type, id, timestamp}. A user's likers are its "liked_by".
 * Names and avatars come from the users (firstname lastname, profile_image).
 */
object SocialRoutes : BackendRoutes {

    override fun route(call: BackendServer.Call, store: BackendStore): BackendRoutes.Answer? {
        val s = call.segments
        val m = call.method
        val result: Any? = when {
            m == "GET" && call.path("v0", "club", "*", "coach", "*", "socialupdate") ->
                updates(call, store) { long(it["club_id"]) == id(s[2]) && long(it["coach_member_id"]) == id(s[4]) }

            m == "GET" && call.path("v0", "socialupdate", "*") ->
                listOf(renderUpdate(store, find(store, "social_updates", s[2]), call.userId()))

            m == "GET" && call.path("v0", "challenge", "*", "socialupdate") ->
                updates(call, store) { long(it["challenge_id"]) == id(s[2]) }

            m == "GET" && call.path("v0", "user", "*", "socialupdate") -> {
                val club = call.query["act_as_club"]?.toLongOrNull()
                val type = call.query["content_type_id"].orEmpty()
                updates(call, store) {
                    long(it["user_id"]) == id(s[2]) && (club == null || it["club_id"] == null || long(it["club_id"]) == club) &&
                        (type.isEmpty() || it["content_type_id"] == null || it["content_type_id"].toString() == type)
                }
            }

            m == "PUT" && call.path("v0", "socialupdate", "*", "like") -> like(call, find(store, "social_updates", s[2]), store)

            m == "PUT" && call.path("v0", "message", "*", "like") -> like(call, find(store, "messages", s[2]), store)

            m == "GET" && call.path("v0", "socialupdate", "*", "comment") -> comments(call, store, "social_update_id", find(store, "social_updates", s[2]))

            m == "GET" && call.path("v0", "message", "*", "comment") -> comments(call, store, "message_id", find(store, "messages", s[2]))

            m == "PUT" && call.path("v0", "socialupdate", "*", "comment") -> postComment(call, store, "social_update_id", find(store, "social_updates", s[2]))

            m == "PUT" && call.path("v0", "message", "*", "comment") -> {
                val message = find(store, "messages", s[2])
                postComment(call, store, "message_id", message).also {
                    synchronized(store) { message["nr_comments"] = (long(message["nr_comments"]) ?: 0L) + 1 }
                }
            }

            m == "PUT" && call.path("v0", "comment", "*", "like") -> like(call, find(store, "comments", s[2]), store)

            m == "DELETE" && call.path("v0", "comment", "*") -> {
                val comment = find(store, "comments", s[2])
                if (long(comment["user_id"]) != call.userId()) throw BackendServer.ApiException(403, "Not yours")
                synchronized(store) {
                    store.table("comments").remove(comment)
                    store.table("messages").find { long(it["id"]) == long(comment["message_id"]) }?.let { it["nr_comments"] = (long(it["nr_comments"]) ?: 1L) - 1 }
                }
                comment
            }

            m == "GET" && call.path("v0", "user", "search") -> {
                call.requireUser()
                val query = call.query["query"].orEmpty().lowercase()
                users(call, store, synchronized(store) {
                    store.users.filter { user -> listOf("username", "firstname", "lastname").any { (user[it] as? String)?.lowercase()?.contains(query) == true } }
                })
            }

            m == "GET" && call.path("v0", "user", "*", "followers") ->
                users(call, store, idsOf(store, "follows", "followed_user_id", id(s[2]), "user_id"))

            m == "GET" && call.path("v0", "user", "*", "followings") ->
                users(call, store, idsOf(store, "follows", "user_id", id(s[2]), "followed_user_id"))

            m == "GET" && call.path("v0", "user", "*", "likers") -> {
                val user = synchronized(store) { store.users.firstOrNull { long(it["id"]) == id(s[2]) } }
                    ?: throw BackendServer.ApiException(404, "User not found")
                users(call, store, usersWithIds(store, likedBy(user)))
            }

            m == "GET" && call.path("v0", "socialupdate", "*", "likers") ->
                users(call, store, usersWithIds(store, likedBy(find(store, "social_updates", s[2]))))

            m == "GET" && call.path("v0", "message", "*", "likers") ->
                users(call, store, usersWithIds(store, likedBy(find(store, "messages", s[2]))))

            m == "GET" && call.path("v0", "group", "*", "member") ->
                users(call, store, idsOf(store, "group_members", "group_id", id(s[2]), "user_id"))

            m == "PUT" && call.path("v0", "user", "*", "block") -> {
                val userId = call.userId()
                val blocked = id(s[2])
                synchronized(store) {
                    val blocks = store.table("blocks")
                    if (blocks.none { long(it["user_id"]) == userId && long(it["blocked_user_id"]) == blocked }) {
                        blocks.add(linkedMapOf("user_id" to userId, "blocked_user_id" to blocked))
                    }
                }
                mapOf("blocked_user_id" to blocked)
            }

            m == "DELETE" && call.path("v0", "user", "*", "block") -> {
                val userId = call.userId()
                val blocked = id(s[2])
                synchronized(store) { store.table("blocks").removeAll { long(it["user_id"]) == userId && long(it["blocked_user_id"]) == blocked } }
                mapOf("blocked_user_id" to blocked)
            }

            m == "PUT" && call.path("v0", "report") -> {
                val userId = call.userId()
                val body = call.bodyObject()
                val type = body["type"] as? String ?: throw BackendServer.ApiException(400, "type is missing")
                val contentId = long(body["id"]) ?: throw BackendServer.ApiException(400, "id is missing")
                synchronized(store) {
                    linkedMapOf<String, Any?>("user_id" to userId, "type" to type, "id" to contentId, "timestamp" to store.now())
                        .also { store.table("reports").add(it) }
                }
            }

            else -> return null
        }
        return BackendRoutes.Answer(result)
    }

    private fun long(value: Any?): Long? = BackendJson.long(value)

    private fun id(text: String): Long = text.toLongOrNull() ?: throw BackendServer.ApiException(404, "Not found")

    private fun find(store: BackendStore, table: String, text: String): MutableMap<String, Any?> {
        val recordId = id(text)
        return synchronized(store) { store.table(table).firstOrNull { long(it["id"]) == recordId } }
            ?: throw BackendServer.ApiException(404, "Not found")
    }

    private fun <T> page(call: BackendServer.Call, items: List<T>): List<T> {
        val maxResults = call.query["max_results"]?.toIntOrNull()?.takeIf { it > 0 } ?: items.size.coerceAtLeast(1)
        val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return items.drop((page - 1) * maxResults).take(maxResults)
    }

    private fun updates(call: BackendServer.Call, store: BackendStore, filter: (Map<String, Any?>) -> Boolean): List<Map<String, Any?>> {
        val userId = call.userId()
        val found = synchronized(store) {
            store.table("social_updates").filter(filter).sortedByDescending { long(it["timestamp"]) ?: 0L }
        }
        return page(call, found).map { renderUpdate(store, it, userId) }
    }

    private fun likedBy(record: Map<String, Any?>): List<Long> = (record["liked_by"] as? List<*>).orEmpty().mapNotNull { long(it) }

    private fun like(call: BackendServer.Call, record: MutableMap<String, Any?>, store: BackendStore): Map<String, Any?> {
        val userId = call.userId()
        val like = long(call.bodyObject()["like"]) ?: throw BackendServer.ApiException(400, "like is missing")
        synchronized(store) {
            val likers = likedBy(record).filter { it != userId }
            record["liked_by"] = if (like == 1L) likers + userId else likers
        }
        return mapOf("nr_likes" to likedBy(record).size)
    }

    private fun comments(call: BackendServer.Call, store: BackendStore, key: String, parent: Map<String, Any?>): List<Map<String, Any?>> {
        val userId = call.userId()
        val parentId = long(parent["id"])
        val found = synchronized(store) {
            store.table("comments").filter { long(it[key]) == parentId }
                .sortedWith(compareBy<Map<String, Any?>> { long(it["timestamp"]) ?: 0L }.thenBy { long(it["id"]) ?: 0L })
        }
        val maxResults = call.query["max_results"]?.toIntOrNull()?.takeIf { it > 0 } ?: found.size
        return found.takeLast(maxResults).map { renderComment(store, it, userId) }
    }

    private fun postComment(call: BackendServer.Call, store: BackendStore, key: String, parent: Map<String, Any?>): Map<String, Any?> {
        val userId = call.userId()
        val body = call.bodyObject()
        val text = body["comment"] as? String ?: throw BackendServer.ApiException(400, "comment is missing")
        val comment = synchronized(store) {
            val comments = store.table("comments")
            linkedMapOf<String, Any?>(
                "id" to store.nextId(comments),
                key to long(parent["id"]),
                "user_id" to userId,
                "comment" to text,
                "images" to (body["images"] as? List<*>).orEmpty(),
                "timestamp" to store.now(),
            ).also { comments.add(it) }
        }
        return renderComment(store, comment, userId)
    }

    private fun author(store: BackendStore, userId: Long?): Map<String, Any?>? =
        synchronized(store) { store.users.firstOrNull { long(it["id"]) == userId } }

    private fun name(user: Map<String, Any?>?): String? = user?.let { listOfNotNull(it["firstname"], it["lastname"]).joinToString(" ") }

    private fun renderUpdate(store: BackendStore, update: Map<String, Any?>, userId: Long): Map<String, Any?> {
        val authorId = long(update["user_id"])
        val author = author(store, authorId)
        val likers = likedBy(update)
        val updateId = long(update["id"])
        val nrComments = synchronized(store) { store.table("comments").count { long(it["social_update_id"]) == updateId } }
        return linkedMapOf(
            "update_id" to updateId,
            "message_id" to long(update["message_id"]),
            "user_id" to authorId,
            "user_avatar" to author?.get("profile_image"),
            "user_displayname" to name(author),
            "nr_comments" to nrComments,
            "nr_likes" to likers.size,
            "user_liked" to if (userId in likers) 1 else 0,
            "timestamp" to long(update["timestamp"]),
            "message" to update["message"],
            "image" to update["image"],
            "comments_allowed" to (update["comments_allowed"] != false),
            "posted_by_employee" to (update["posted_by_employee"] == true),
        ).filterValues { it != null }
    }

    private fun renderComment(store: BackendStore, comment: Map<String, Any?>, userId: Long): Map<String, Any?> {
        val authorId = long(comment["user_id"])
        val author = author(store, authorId)
        val likers = likedBy(comment)
        return linkedMapOf(
            "comment_id" to long(comment["id"]),
            "comment" to comment["comment"],
            "user_id" to authorId,
            "user_avatar" to author?.get("profile_image"),
            "user_displayname" to name(author),
            "nr_likes" to likers.size,
            "user_liked" to if (userId in likers) 1 else 0,
            "timestamp" to long(comment["timestamp"]),
            "posted_by_employee" to (author?.get("is_employee") == true),
            "images" to (comment["images"] as? List<*>).orEmpty().map { mapOf("url" to it) },
        ).filterValues { it != null }
    }

    private fun idsOf(store: BackendStore, table: String, key: String, value: Long, idKey: String): List<Map<String, Any?>> =
        usersWithIds(store, synchronized(store) { store.table(table).filter { long(it[key]) == value }.mapNotNull { long(it[idKey]) } })

    private fun usersWithIds(store: BackendStore, ids: List<Long>): List<Map<String, Any?>> =
        synchronized(store) { ids.mapNotNull { userId -> store.users.firstOrNull { long(it["id"]) == userId } } }

    private fun users(call: BackendServer.Call, store: BackendStore, users: List<Map<String, Any?>>): List<Map<String, Any?>> {
        call.requireUser()
        return page(call, users).map {
            linkedMapOf("user_id" to long(it["id"]), "user_displayname" to name(it), "user_avatar" to it["profile_image"]).filterValues { v -> v != null }
        }
    }
}
