package velrato.android.virtuagym.presentation.screen.coach.membership.model

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import velrato.android.common.domain.api.iabpayment.requester.IABPaymentRequester
import velrato.android.common.domain.model.payment.IABPaymentMapper
import velrato.android.common.extensions.applySchedulers
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.coach.membership.presenter.CoachMembershipPresenter

/** Turns a completed store purchase of a coach membership into the membership: the purchase is sent to the server as an in-app payment, then acknowledged in the store and the screen is told. */
class CoachIabInteractor(
    private val iabPaymentRequester: IABPaymentRequester,
    private val iabPaymentMapper: IABPaymentMapper
) {

    fun handlePurchase(purchase: Purchase, billingClient: BillingClient, presenter: CoachMembershipPresenter) {
        // Pending or other states are ignored: nothing is sent and the view is not told.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        // The server must accept the payment first. On failure the store purchase is not
        // acknowledged.
        iabPaymentRequester.put(iabPaymentMapper.toIABPayment(purchase))
            .applySchedulers()
            .subscribe({
                if (!purchase.isAcknowledged) {
                    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    // The result of acknowledging is only logged; the view is told the membership
                    // was bought either way.
                    billingClient.acknowledgePurchase(params) { result -> Logger.log(result.debugMessage) }
                }
                presenter.view?.onMembershipBought()
            }, {
                Logger.logException(it)
                // A failed put is logged and shown as a purchase error.
                presenter.view?.showPurchaseError()
            })
    }
}
