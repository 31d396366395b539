package velrato.android.common.presentation.screen.pro.pricing.model

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.iabpayment.requester.IABPaymentRequester
import velrato.android.common.domain.model.payment.IABPaymentMapper
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.common.extensions.applySchedulers
import velrato.android.logging.Logger
import javax.inject.Inject

/** Turns the store's purchases into PRO: each completed purchase is sent to the server as an in-app payment; once the server has recorded it the user is PRO and the purchase is acknowledged in the store. */
class BecomeProInteractor @Inject constructor(
    private val iabPaymentRequester: IABPaymentRequester,
    private val iabPaymentMapper: IABPaymentMapper,
    private val prefs: VelratoPrefs
) {

    fun handlePurchases(purchases: List<Purchase>?, billingClient: BillingClient) {
        purchases.orEmpty()
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .forEach { purchase ->
                iabPaymentRequester.put(iabPaymentMapper.toIABPayment(purchase))
                    .applySchedulers()
                    .subscribe({
                        prefs.putBoolean(UserDetails.IS_PRO, true)
                        if (!purchase.isAcknowledged) {
                            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                            billingClient.acknowledgePurchase(params) { result -> Logger.log(result.debugMessage) }
                        }
                    }, { Logger.logException(it) })
            }
    }
}
