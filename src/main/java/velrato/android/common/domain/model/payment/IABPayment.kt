package velrato.android.common.domain.model.payment

/** An in-app purchase made in the store, as it is reported to the server: the store's order id, the product bought, the purchase token the server verifies with the store, and when it was bought (ms). */
data class IABPayment(
    val orderId: String?,
    val productId: String?,
    val purchaseToken: String,
    val purchaseTime: Long
)
