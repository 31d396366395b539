// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): food and
// nutrition, answering from the store's "food_barcodes", "food_barcode_reports",
// "food_plans" and "food_instances" tables.
package velrato.stubs.backend

/**
 * Paths below /api/ (all need a signed-in user):
 *  POST v1/food/{foodId}/barcode/report  stores a report {barcode} for the food; no result
 *  PUT  v1/food/{foodId}/barcode         links {barcode} to the food (a barcode names one food); no result
 *  GET  v1/foodplan                      the user's food plan, or null
 *  GET  v1/foodinstance/history          per day (date, oldest first) the sums of calories, protein,
 *                                        carbs and fat of the user's food instances; ?days=N keeps
 *                                        the last N days (default 7)
 */
object FoodRoutes : BackendRoutes {

    override fun route(call: BackendServer.Call, store: BackendStore): BackendRoutes.Answer? {
        val m = call.method
        return when {
            m == "POST" && call.path("v1", "food", "*", "barcode", "report") -> {
                val record = barcodeRecord(call)
                record["user_id"] = call.userId()
                synchronized(store) { store.table("food_barcode_reports").add(record) }
                BackendRoutes.Answer(null)
            }

            m == "PUT" && call.path("v1", "food", "*", "barcode") -> {
                call.requireUser()
                val record = barcodeRecord(call)
                synchronized(store) {
                    val links = store.table("food_barcodes")
                    links.removeAll { it["barcode"] == record["barcode"] }
                    links.add(record)
                }
                BackendRoutes.Answer(null)
            }

            m == "GET" && call.path("v1", "foodplan") -> {
                val userId = call.userId()
                val plan = store.table("food_plans").lastOrNull { BackendJson.long(it["user_id"]) == userId }
                BackendRoutes.Answer(plan?.let { LinkedHashMap(it).apply { remove("user_id") } })
            }

            m == "GET" && call.path("v1", "foodinstance", "history") -> {
                val userId = call.userId()
                val days = call.query["days"]?.toIntOrNull() ?: 7
                val byDay = store.table("food_instances")
                    .filter { BackendJson.long(it["user_id"]) == userId }
                    .groupBy { it["date"] as String }
                    .toSortedMap()
                BackendRoutes.Answer(byDay.entries.toList().takeLast(days).map { (date, items) ->
                    linkedMapOf<String, Any?>(
                        "date" to date,
                        "calories" to items.sumOf { BackendJson.long(it["calories"]) ?: 0L },
                        "protein" to items.sumOf { BackendJson.long(it["protein"]) ?: 0L },
                        "carbs" to items.sumOf { BackendJson.long(it["carbs"]) ?: 0L },
                        "fat" to items.sumOf { BackendJson.long(it["fat"]) ?: 0L },
                    )
                })
            }

            else -> null
        }
    }

    private fun barcodeRecord(call: BackendServer.Call): MutableMap<String, Any?> {
        val foodId = call.segments[2].toLongOrNull() ?: throw BackendServer.ApiException(404, "Not found")
        val barcode = (call.bodyObject()["barcode"] as? String)?.takeIf { it.isNotBlank() }
            ?: throw BackendServer.ApiException(400, "barcode is required")
        return linkedMapOf("food_id" to foodId, "barcode" to barcode)
    }
}
