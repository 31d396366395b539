// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): the club's
// challenges (area 14).
package velrato.stubs.backend

/**
 * Paths below /api/ (signed-in user):
 *  GET v1/challenges   table "challenges": name, thumbnail, start, end (epoch seconds, 0 = none),
 *                      joined, progress, goal
 */
object ChallengeRoutes : BackendRoutes {

    override fun route(call: BackendServer.Call, store: BackendStore): BackendRoutes.Answer? {
        if (call.method != "GET" || !call.path("v1", "challenges")) return null
        call.userId()
        return BackendRoutes.Answer(synchronized(store) { store.table("challenges").toList() })
    }
}
