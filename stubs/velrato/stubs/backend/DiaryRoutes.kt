// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): the training
// diary, answering from the store's "diary_trainings" table.
package velrato.stubs.backend

/**
 * Paths below /api/ (both need a signed-in user):
 *  GET v1/diary            the user's trainings, oldest first
 *  GET v1/diary/{id}       one training of the user (404 when it is another user's or missing)
 * A training record holds id, user_id, timestamp (seconds), name, duration (minutes), calories
 * (kcal), primary_muscles and secondary_muscles (muscle group names) and gps_path ([[lat, lng], ...]);
 * it is answered as it is held, less user_id.
 */
object DiaryRoutes : BackendRoutes {

    private const val TABLE = "diary_trainings"

    override fun route(call: BackendServer.Call, store: BackendStore): BackendRoutes.Answer? {
        return when {
            call.method == "GET" && call.path("v1", "diary") -> {
                val userId = call.userId()
                BackendRoutes.Answer(synchronized(store) {
                    store.table(TABLE)
                        .filter { BackendJson.long(it["user_id"]) == userId }
                        .sortedBy { BackendJson.long(it["timestamp"]) ?: 0L }
                        .map(::render)
                })
            }

            call.method == "GET" && call.path("v1", "diary", "*") -> {
                val userId = call.userId()
                val id = call.segments[2].toLongOrNull() ?: throw BackendServer.ApiException(404, "Not found")
                BackendRoutes.Answer(synchronized(store) {
                    store.table(TABLE).firstOrNull {
                        BackendJson.long(it["id"]) == id && BackendJson.long(it["user_id"]) == userId
                    }?.let(::render) ?: throw BackendServer.ApiException(404, "Training not found")
                })
            }

            else -> null
        }
    }

    private fun render(record: Map<String, Any?>): Map<String, Any?> = LinkedHashMap(record).apply { remove("user_id") }
}
