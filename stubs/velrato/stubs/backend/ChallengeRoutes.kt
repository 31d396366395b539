// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): the club's
// challenges.
package velrato.stubs.backend

/**
 * Paths below /api/ (signed-in user):
 *  GET v1/challenges             table "challenges": id, name, thumbnail, start, end (epoch seconds,
 *                                0 = none), joined, progress, goal, leaderboard [{name, value}]
 *  GET v1/challenges/{id}        one challenge
 *  POST v1/challenges/{id}/join  marks it joined and adds the user (username, value 0) to its leaderboard
 */
object ChallengeRoutes : BackendRoutes {

    override fun route(call: BackendServer.Call, store: BackendStore): BackendRoutes.Answer? {
        if (call.segments.getOrNull(1) != "challenges") return null
        val user = call.requireUser()
        synchronized(store) {
            val table = store.table("challenges")
            if (call.method == "GET" && call.path("v1", "challenges")) return BackendRoutes.Answer(table.toList())
            val challenge = table.firstOrNull { BackendJson.long(it["id"]).toString() == call.segments.getOrNull(2) }
                ?: throw BackendServer.ApiException(404, "Not found")
            if (call.method == "POST" && call.path("v1", "challenges", "*", "join")) {
                challenge["joined"] = true
                challenge["leaderboard"] = (challenge["leaderboard"] as? List<*>).orEmpty() + mapOf("name" to user["username"], "value" to 0)
            } else if (call.method != "GET" || call.segments.size != 3) return null
            return BackendRoutes.Answer(challenge)
        }
    }
}
