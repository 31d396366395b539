// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): the privacy
// settings endpoints.
package velrato.stubs.backend

/**
 * Paths below /api/ (need a signed-in user):
 *  GET  v1/user/current/privacy              the signed-in user's privacy settings (result is one object)
 *  PUT  v1/user/current/privacy {settings}   stores the nine settings sent
 * Table "user_privacy" {user_id, visible_name, fit_profile, post_and_follow, progress_pictures,
 * nutrition_updates_awards, achievements_challenges, followers, activities, leaderboard}.
 */
object PrivacyRoutes : BackendRoutes {

    private val KEYS = listOf(
        "visible_name", "fit_profile", "post_and_follow", "progress_pictures", "nutrition_updates_awards",
        "achievements_challenges", "followers", "activities", "leaderboard",
    )

    override fun route(call: BackendServer.Call, store: BackendStore): BackendRoutes.Answer? {
        if (!call.path("v1", "user", "current", "privacy")) return null
        val me = call.userId()
        val table = store.table("user_privacy")
        val result: Any? = when (call.method) {
            "GET" -> synchronized(store) {
                val record = table.firstOrNull { BackendJson.long(it["user_id"]) == me }
                    ?: throw BackendServer.ApiException(404, "No privacy settings")
                KEYS.associateWith { record[it] }
            }
            "PUT" -> {
                val body = call.bodyObject()
                synchronized(store) {
                    val record = table.firstOrNull { BackendJson.long(it["user_id"]) == me }
                        ?: linkedMapOf<String, Any?>("user_id" to me).also { table.add(it) }
                    KEYS.forEach { key -> if (body.containsKey(key)) record[key] = body[key] }
                    KEYS.associateWith { record[it] }
                }
            }
            else -> return null
        }
        return BackendRoutes.Answer(result)
    }
}
