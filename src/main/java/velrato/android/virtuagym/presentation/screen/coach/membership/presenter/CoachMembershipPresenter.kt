/*
 * Drives the purchase of one subscription product. buy asks the store for the product with
 * PRODUCT_ID through the billing client the screen has set, then launches the store's billing flow
 * for its first offer. The query answers through a callback, and its handling is posted to the
 * activity's UI thread before it touches the view. Every failure shown here ends in
 * showPurchaseError: a missing client, a failed or empty query, or a rejected launch.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.presenter

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.QueryProductDetailsParams
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachIabInteractor

/** The coach membership purchase: asks the store for the membership product and starts its billing flow. */
class CoachMembershipPresenter(val coachIabInteractor: CoachIabInteractor) {

    interface View {
        fun showPurchaseError()
        fun onMembershipBought()
    }

    var view: View? = null

    /** The store's client, set when the screen connects to the store. */
    var billingClient: BillingClient? = null

    fun buy(activity: Activity) {
        // Without a billing client the error is shown and buy returns at once. The trailing ?:
        // Unit only keeps the expression well typed when view is null.
        val client = billingClient ?: return view?.showPurchaseError() ?: Unit
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(PRODUCT_ID)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        client.queryProductDetailsAsync(params) { result, details ->
            activity.runOnUiThread {
                val productDetails = details.firstOrNull()
                if (result.responseCode != BillingClient.BillingResponseCode.OK || productDetails == null) {
                    view?.showPurchaseError()
                    return@runOnUiThread
                }
                // Uses the first subscription offer; if the product has no offers, an empty token
                // is passed on.
                val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken.orEmpty()
                val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(offerToken)
                            .build()
                    )
                ).build()
                if (client.launchBillingFlow(activity, flowParams).responseCode != BillingClient.BillingResponseCode.OK) {
                    view?.showPurchaseError()
                }
            }
        }
    }

    companion object {
        const val PRODUCT_ID = "coach_membership"
    }
}
