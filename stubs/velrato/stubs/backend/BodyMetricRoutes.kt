// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): the body
// metric endpoint, answering from the store's "body_metrics" table.
package velrato.stubs.backend

/**
 * Paths below /api/ (need a signed-in user):
 *  GET  v1/user/current/bodymetric    the signed-in user's body metric values, oldest first
 * A body metric record holds id, user_id, type (weight, height, fat, muscle_perc, bonemass_percent,
 * bodywater), value (kg for weight, cm for height, percent otherwise) and timestamp (seconds); it is answered
 * without user_id.
 */
object BodyMetricRoutes : BackendRoutes {

    override fun route(call: BackendServer.Call, store: BackendStore): BackendRoutes.Answer? {
        if (call.method == "GET" && call.path("v1", "user", "current", "bodymetric")) {
            val userId = call.userId()
            return BackendRoutes.Answer(synchronized(store) {
                store.table("body_metrics")
                    .filter { BackendJson.long(it["user_id"]) == userId }
                    .sortedBy { BackendJson.long(it["timestamp"]) ?: 0L }
                    .map { LinkedHashMap(it).apply { remove("user_id") } }
            })
        }
        return null
    }
}
