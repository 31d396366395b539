// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): a coach's
// clients, their credits and notes, answering from the store's "coach_clients" and
// "client_credits" and "client_notes" tables.
package velrato.stubs.backend

/**
 * Paths below /api/ (need a signed-in user, who must be the client's coach):
 *  GET  v1/coach/client                 the signed-in coach's clients, as below
 *  GET  v1/coach/client/{id}            the client: id, firstname, lastname, pro_active, pro_from,
 *                                       pro_till (seconds or null), plan_id (or null)
 *  GET  v1/coach/client/{id}/credits    the client's credits: id, name, credits_left
 *  GET  v1/coach/client/{id}/notes      the client's notes: uid, type, coach_id, training_id,
 *                                       timestamp, body, date (seconds)
 *  POST v1/coach/client                 saves a new client of the signed-in coach (the fields sent, an id); the client
 *  POST v1/coach/client/{id}/notes      saves {type, body} by the signed-in coach, numbered in training_id; the saved note
 * A coach_clients record also holds coach_id; client_credits and client_notes records hold client_id. Both are
 * answered without those keys.
 */
object CoachRoutes : BackendRoutes {

    override fun route(call: BackendServer.Call, store: BackendStore): BackendRoutes.Answer? {
        if (call.method == "POST" && call.path("v1", "coach", "client")) {
            val coachId = call.userId()
            return BackendRoutes.Answer(synchronized(store) {
                val clients = store.table("coach_clients")
                val client = LinkedHashMap(call.bodyObject()).apply { put("id", store.nextId(clients)); put("coach_id", coachId) }
                clients.add(client)
                LinkedHashMap(client).apply { remove("coach_id") }
            })
        }
        if (call.method == "POST" && call.path("v1", "coach", "client", "*", "notes")) {
            val clientId = client(call, store)["id"]
            val body = call.bodyObject()
            return BackendRoutes.Answer(synchronized(store) {
                val notes = store.table("client_notes")
                val id = (notes.mapNotNull { BackendJson.long(it["training_id"]) }.maxOrNull() ?: 0L) + 1
                val now = store.now()
                val note = linkedMapOf("uid" to "n-$id", "client_id" to clientId, "type" to body["type"], "coach_id" to call.userId(),
                    "training_id" to id, "timestamp" to now, "body" to body["body"], "date" to now)
                notes.add(note)
                LinkedHashMap(note).apply { remove("client_id") }
            })
        }
        if (call.method != "GET") return null
        if (call.path("v1", "coach", "client")) {
            val coachId = call.userId()
            return BackendRoutes.Answer(synchronized(store) {
                store.table("coach_clients").filter { BackendJson.long(it["coach_id"]) == coachId }
                    .map { LinkedHashMap(it).apply { remove("coach_id") } }
            })
        }
        if (call.path("v1", "coach", "client", "*")) {
            val client = client(call, store)
            return BackendRoutes.Answer(LinkedHashMap(client).apply { remove("coach_id") })
        }
        if (call.path("v1", "coach", "client", "*", "credits")) {
            val clientId = BackendJson.long(client(call, store)["id"])
            return BackendRoutes.Answer(synchronized(store) {
                store.table("client_credits")
                    .filter { BackendJson.long(it["client_id"]) == clientId }
                    .map { LinkedHashMap(it).apply { remove("client_id") } }
            })
        }
        if (call.path("v1", "coach", "client", "*", "notes")) {
            val clientId = BackendJson.long(client(call, store)["id"])
            return BackendRoutes.Answer(synchronized(store) {
                store.table("client_notes")
                    .filter { BackendJson.long(it["client_id"]) == clientId }
                    .map { LinkedHashMap(it).apply { remove("client_id") } }
            })
        }
        return null
    }

    private fun client(call: BackendServer.Call, store: BackendStore): Map<String, Any?> {
        val coachId = call.userId()
        val clientId = call.segments[3].toLongOrNull()
        return synchronized(store) {
            store.table("coach_clients").firstOrNull {
                BackendJson.long(it["id"]) == clientId && BackendJson.long(it["coach_id"]) == coachId
            }
        } ?: throw BackendServer.ApiException(404, "Client not found")
    }
}
