// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): the activity
// library.
package velrato.stubs.backend

/**
 * Endpoints (paths below /api/), over table "activity_definitions" (records as ActivityJsonModel:
 * id, name, equipment, muscle_groups, difficulty, club_id, is_custom, is_private, owner_id, ...):
 *  GET v1/activity?sync_from=T   the definitions the user may see (global ones, those of the user's
 *                                clubs, the user's own and other users' public custom ones) edited
 *                                after T; without sign-in the global and public ones
 *  PUT v1/activity/{id}          stores the definition sent (id 0: a new one) as the user's;
 *                                result {id, timestamp_edit}
 *  PUT v1/activity/batch         the same for a list; result {"activities": [{id, timestamp_edit}]}
 */
object ActivityRoutes : BackendRoutes {

    private const val TABLE = "activity_definitions"

    override fun route(call: BackendServer.Call, store: BackendStore): BackendRoutes.Answer? {
        return when {
            call.method == "GET" && call.path("v1", "activity") -> {
                val userId = call.user?.let { BackendJson.long(it["id"]) } ?: 0L
                val syncFrom = call.query["sync_from"]?.toLongOrNull() ?: 0L
                synchronized(store) {
                    val clubIds = store.clubIdsOfUser(userId).toSet()
                    BackendRoutes.Answer(store.table(TABLE).filter {
                        (BackendJson.long(it["timestamp_edit"]) ?: 0L) > syncFrom && visible(it, userId, clubIds)
                    }.toList())
                }
            }

            call.method == "PUT" && call.path("v1", "activity", "batch") -> {
                val userId = call.userId()
                val list = call.body as? List<*> ?: throw BackendServer.ApiException(400, "The body is not a JSON array")
                synchronized(store) {
                    @Suppress("UNCHECKED_CAST")
                    BackendRoutes.Answer(mapOf("activities" to list.map {
                        put(store, userId, it as? MutableMap<String, Any?> ?: throw BackendServer.ApiException(400, "An activity is not an object"))
                    }))
                }
            }

            call.method == "PUT" && call.path("v1", "activity", "*") -> {
                val userId = call.userId()
                val body = call.bodyObject().toMutableMap()
                body["id"] = call.segments[2].toLongOrNull() ?: throw BackendServer.ApiException(404, "Not found")
                synchronized(store) { BackendRoutes.Answer(put(store, userId, body)) }
            }

            else -> null
        }
    }

    private fun visible(record: Map<String, Any?>, userId: Long, clubIds: Set<Long>): Boolean {
        val clubId = BackendJson.long(record["club_id"]) ?: 0L
        if (BackendJson.long(record["is_custom"]) == 1L) {
            return BackendJson.long(record["owner_id"]) == userId || BackendJson.long(record["is_private"]) != 1L
        }
        return clubId == 0L || clubId in clubIds
    }

    private fun put(store: BackendStore, userId: Long, body: MutableMap<String, Any?>): Map<String, Any?> {
        val records = store.table(TABLE)
        val id = BackendJson.long(body["id"])?.takeIf { it > 0 } ?: store.nextId(records)
        val existing = records.firstOrNull { BackendJson.long(it["id"]) == id }
        if (existing != null && BackendJson.long(existing["owner_id"]) != userId) {
            throw BackendServer.ApiException(403, "Forbidden")
        }
        val record = LinkedHashMap(body)
        record["id"] = id
        record["owner_id"] = userId
        record["is_custom"] = 1
        record["timestamp_edit"] = store.now()
        existing?.let { records.remove(it) }
        records.add(record)
        return mapOf("id" to id, "timestamp_edit" to record["timestamp_edit"])
    }
}
