// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): the workout
// plans and the cover image search.
package velrato.stubs.backend

/**
 * Endpoints (paths below /api/):
 *  GET v1/plan                 the signed-in user's plans (table "plans", records with owner_id,
 *                              name, description, goal, difficulty, duration, privacy, image,
 *                              day_names, activities: [{activity_definition_id, day, order, is_group}])
 *  PUT v1/plan/{id}            stores the plan sent (id 0: a new one) as the user's; result {id}
 *  GET v1/imagesearch?q=Q      the images (table "image_search", records {thumbnailUrl, tags}) whose
 *                              tags contain every word of Q, answered bare as {"value": [{thumbnailUrl}]}
 */
object WorkoutRoutes : BackendRoutes {

    private const val PLANS = "plans"
    private const val IMAGES = "image_search"

    override fun route(call: BackendServer.Call, store: BackendStore): BackendRoutes.Answer? {
        return when {
            call.method == "GET" && call.path("v1", "plan") -> {
                val userId = call.userId()
                synchronized(store) {
                    BackendRoutes.Answer(store.table(PLANS).filter { BackendJson.long(it["owner_id"]) == userId }.toList())
                }
            }

            call.method == "PUT" && call.path("v1", "plan", "*") -> {
                val userId = call.userId()
                val body = LinkedHashMap(call.bodyObject())
                val id = call.segments[2].toLongOrNull() ?: throw BackendServer.ApiException(404, "Not found")
                synchronized(store) {
                    val plans = store.table(PLANS)
                    val existing = plans.firstOrNull { id > 0 && BackendJson.long(it["id"]) == id }
                    if (id > 0 && existing == null) throw BackendServer.ApiException(404, "Not found")
                    if (existing != null && BackendJson.long(existing["owner_id"]) != userId) {
                        throw BackendServer.ApiException(403, "Forbidden")
                    }
                    body["id"] = if (existing != null) id else store.nextId(plans)
                    body["owner_id"] = userId
                    existing?.let { plans.remove(it) }
                    plans.add(body)
                    BackendRoutes.Answer(mapOf("id" to body["id"]))
                }
            }

            call.method == "GET" && call.path("v1", "imagesearch") -> {
                call.requireUser()
                val words = call.query["q"].orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
                synchronized(store) {
                    val found = store.table(IMAGES).filter { image ->
                        val tags = image["tags"]?.toString().orEmpty().lowercase()
                        words.isNotEmpty() && words.all { it in tags }
                    }
                    BackendRoutes.Answer(BackendRoutes.Bare(mapOf("value" to found.map { mapOf("thumbnailUrl" to it["thumbnailUrl"]) })))
                }
            }

            else -> null
        }
    }
}
