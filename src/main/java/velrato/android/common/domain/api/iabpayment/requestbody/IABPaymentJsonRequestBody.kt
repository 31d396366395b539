package velrato.android.common.domain.api.iabpayment.requestbody

import org.json.JSONObject

/** The body that reports an in-app payment: order id and product id (left out when unknown), the purchase token and the purchase time. */
class IABPaymentJsonRequestBody(
    val orderId: String?,
    val productId: String?,
    val purchaseToken: String,
    val purchaseTime: Long
) : JSONObject() {
    /**
     * A null order id or product id leaves its key out; token and time are always sent.
     */
    init {
        orderId?.let { put("order_id", it) }
        productId?.let { put("product_id", it) }
        put("purchase_token", purchaseToken)
        put("purchase_time", purchaseTime)
    }
}
