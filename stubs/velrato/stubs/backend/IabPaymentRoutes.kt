// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): the in-app
// payment endpoint, keeping the payments in the store's "iab_payments" table.
package velrato.stubs.backend

/**
 * Paths below /api/ (need a signed-in user):
 *  PUT  v0/iab_payment    records {order_id, product_id, purchase_token, purchase_time} for the user
 * The answer is the record: id, user_id, the fields sent and timestamp (s). purchase_token is
 * required; the stand-in does not ask the store whether the purchase is real.
 */
object IabPaymentRoutes : BackendRoutes {

    override fun route(call: BackendServer.Call, store: BackendStore): BackendRoutes.Answer? {
        if (call.method != "PUT" || !call.path("v0", "iab_payment")) return null
        val userId = call.userId()
        val body = call.bodyObject()
        val token = body["purchase_token"] as? String ?: throw BackendServer.ApiException(400, "purchase_token is missing")
        return BackendRoutes.Answer(synchronized(store) {
            val payments = store.table("iab_payments")
            linkedMapOf<String, Any?>(
                "id" to store.nextId(payments),
                "user_id" to userId,
                "order_id" to body["order_id"],
                "product_id" to body["product_id"],
                "purchase_token" to token,
                "purchase_time" to body["purchase_time"],
                "timestamp" to store.now(),
            ).also { payments.add(it) }
        })
    }
}
