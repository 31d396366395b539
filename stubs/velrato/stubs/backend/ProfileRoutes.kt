// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): the user
// profile endpoints: a user's profile, following and liking a user.
package velrato.stubs.backend

/**
 * Paths below /api/ (all need a signed-in user):
 *  GET  v0/user/{userId}/profile?act_as_club=C        the user's profile (result is one object)
 *  PUT  v0/user/{userId}/follow?act_as_club=C {follow} the signed-in user follows (1) or unfollows (0)
 *  PUT  v0/user/{userId}/like  {like}                 the signed-in user likes (1) or unlikes (0) the user
 *  PUT  v0/user/current {firstname, lastname, email, username}  changes the signed-in user's fields;
 *       refuses (400, message) a blank first name, a malformed or taken e-mail or username
 * Tables: the users (firstname, lastname, profile_image, cover_image, gender, pro, country, city,
 * total_kcal, total_min, total_km, fitness_points, privacy_contact, liked_by); "follows"
 * {user_id, followed_user_id} (shared with the social routes).
 */
object ProfileRoutes : BackendRoutes {

    override fun route(call: BackendServer.Call, store: BackendStore): BackendRoutes.Answer? {
        val s = call.segments
        val m = call.method
        val result: Any? = when {
            m == "GET" && call.path("v0", "user", "*", "profile") -> profile(store, user(store, s[2]), call.userId())

            m == "PUT" && call.path("v0", "user", "current") -> {
                val me = user(store, call.userId().toString())
                val body = call.bodyObject()
                synchronized(store) {
                    body.forEach { (key, value) ->
                        val text = value as? String ?: ""
                        val error = when (key) {
                            "firstname" -> "The name can't be empty".takeIf { text.isBlank() }
                            "lastname" -> null
                            "email" -> "Invalid e-mail address".takeIf { !Regex("[^@\\s]+@[^@\\s]+\\.\\w+").matches(text) }
                            "username" -> "Invalid username".takeIf { !Regex("\\w{3,}").matches(text) }
                            else -> "$key can't be changed"
                        } ?: "$text is already in use".takeIf { (key == "email" || key == "username") && store.users.any { it !== me && it[key] == text } }
                        error?.let { throw BackendServer.ApiException(400, it) }
                    }
                    me.putAll(body)
                    store.publicUser(me)
                }
            }

            m == "PUT" && call.path("v0", "user", "*", "follow") -> {
                val me = call.userId()
                val other = long(user(store, s[2])["id"])
                val follow = long(call.bodyObject()["follow"]) == 1L
                synchronized(store) {
                    val follows = store.table("follows")
                    follows.removeAll { long(it["user_id"]) == me && long(it["followed_user_id"]) == other }
                    if (follow) follows.add(linkedMapOf("user_id" to me, "followed_user_id" to other))
                }
                null
            }

            m == "PUT" && call.path("v0", "user", "*", "like") -> {
                val me = call.userId()
                val user = user(store, s[2])
                val like = long(call.bodyObject()["like"]) == 1L
                synchronized(store) {
                    val likedBy = likedBy(user).filter { it != me }.toMutableList()
                    if (like) likedBy.add(me)
                    user["liked_by"] = likedBy
                }
                null
            }

            else -> return null
        }
        return BackendRoutes.Answer(result)
    }

    private fun long(value: Any?): Long? = BackendJson.long(value)

    private fun user(store: BackendStore, text: String): MutableMap<String, Any?> {
        val id = text.toLongOrNull() ?: throw BackendServer.ApiException(404, "Not found")
        return synchronized(store) { store.users.firstOrNull { long(it["id"]) == id } } ?: throw BackendServer.ApiException(404, "Not found")
    }

    private fun likedBy(user: Map<String, Any?>): List<Long> = (user["liked_by"] as? List<*>).orEmpty().mapNotNull { long(it) }

    private fun profile(store: BackendStore, user: Map<String, Any?>, me: Long): Map<String, Any?> = synchronized(store) {
        val id = long(user["id"])
        val follows = store.table("follows")
        linkedMapOf(
            "user_id" to id,
            "is_online" to false,
            "user_displayname" to listOfNotNull(user["firstname"], user["lastname"]).joinToString(" "),
            "user_avatar" to (user["profile_image"] ?: ""),
            "cover_photo" to (user["cover_image"] ?: ""),
            "pro" to (long(user["pro"]) ?: 0L),
            "gender" to (user["gender"] ?: ""),
            "nr_likes" to likedBy(user).size,
            "privacy_contact" to (user["privacy_contact"] == true),
            "country" to (user["country"] ?: ""),
            "city" to (user["city"] ?: ""),
            "total_kcal" to user["total_kcal"],
            "total_min" to user["total_min"],
            "total_km" to user["total_km"],
            "fitness_points" to user["fitness_points"],
            "user_liked" to (me in likedBy(user)),
            "user_following" to follows.any { long(it["user_id"]) == me && long(it["followed_user_id"]) == id },
            "nr_following" to follows.count { long(it["user_id"]) == id },
            "nr_followers" to follows.count { long(it["followed_user_id"]) == id },
        )
    }
}
