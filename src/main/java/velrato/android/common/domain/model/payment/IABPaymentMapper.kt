package velrato.android.common.domain.model.payment

import com.android.billingclient.api.Purchase
import velrato.android.common.domain.api.iabpayment.requestbody.IABPaymentJsonRequestBody
import javax.inject.Inject

class IABPaymentMapper @Inject constructor() {

    /** The store's purchase as a payment; a purchase of several products reports the first. */
    fun toIABPayment(purchase: Purchase): IABPayment =
        IABPayment(purchase.orderId, purchase.products.firstOrNull(), purchase.purchaseToken, purchase.purchaseTime)

    /**
     * Passes the payment's fields one to one; orderId and productId may be null, the token and
     * time never.
     */
    fun toIABPaymentJsonRequestBody(payment: IABPayment): IABPaymentJsonRequestBody =
        IABPaymentJsonRequestBody(payment.orderId, payment.productId, payment.purchaseToken, payment.purchaseTime)
}
