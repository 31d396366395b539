// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): the member's
// check-in barcodes, answering from the store's "checkin_barcodes" table.
package velrato.stubs.backend

/**
 * Paths below /api/ (all need a signed-in user):
 *  GET    v1/user/checkin_barcode        the user's check-in barcodes, oldest first
 *  POST   v1/user/checkin_barcode        saves {barcode, name}; the result is the saved record
 *  DELETE v1/user/checkin_barcode/{id}   deletes one of the user's barcodes (404 if it is not theirs)
 * A record holds id, user_id, barcode, name.
 */
object CheckInBarcodeRoutes : BackendRoutes {

    override fun route(call: BackendServer.Call, store: BackendStore): BackendRoutes.Answer? {
        val m = call.method
        return when {
            m == "GET" && call.path("v1", "user", "checkin_barcode") -> {
                val userId = call.userId()
                BackendRoutes.Answer(store.table(TABLE).filter { BackendJson.long(it["user_id"]) == userId }.map { shown(it) })
            }

            m == "POST" && call.path("v1", "user", "checkin_barcode") -> {
                val userId = call.userId()
                val body = call.bodyObject()
                val barcode = (body["barcode"] as? String)?.takeIf { it.isNotBlank() }
                    ?: throw BackendServer.ApiException(400, "barcode is required")
                BackendRoutes.Answer(synchronized(store) {
                    val records = store.table(TABLE)
                    val record = linkedMapOf<String, Any?>(
                        "id" to store.nextId(records), "user_id" to userId, "barcode" to barcode, "name" to (body["name"] as? String ?: "")
                    )
                    records.add(record)
                    shown(record)
                })
            }

            m == "DELETE" && call.path("v1", "user", "checkin_barcode", "*") -> {
                val userId = call.userId()
                val id = call.segments[3].toLongOrNull() ?: throw BackendServer.ApiException(404, "Not found")
                val removed = synchronized(store) {
                    store.table(TABLE).removeAll { BackendJson.long(it["id"]) == id && BackendJson.long(it["user_id"]) == userId }
                }
                if (!removed) throw BackendServer.ApiException(404, "Not found")
                BackendRoutes.Answer(null)
            }

            else -> null
        }
    }

    private fun shown(record: Map<String, Any?>): Map<String, Any?> = LinkedHashMap(record).apply { remove("user_id") }

    private const val TABLE = "checkin_barcodes"
}
