// Stand-in for the store's billing service (Google Play, which can't be had here): a BillingClient of
// the served Play Billing library that answers unpaid. The store sells nothing and holds no
// purchase; a purchase exists only when a test's own call makes one (makePurchase).
package velrato.stubs.billing

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.PriceChangeConfirmationListener
import com.android.billingclient.api.PriceChangeFlowParams
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.json.JSONObject
import java.util.UUID

/**
 * The store's client: connects at once; buying (launchBillingFlow) answers BILLING_UNAVAILABLE and
 * reports no purchase; queries answer from the purchases it holds (none unless made); acknowledging
 * marks a held purchase acknowledged.
 */
class StandInBillingClient(private val listener: PurchasesUpdatedListener) : BillingClient() {

    private val purchases = ArrayList<Purchase>()
    private var connected = false

    val heldPurchases: List<Purchase>
        get() = synchronized(purchases) { ArrayList(purchases) }

    /** For tests only: the user buys [productId] in the store. */
    fun makePurchase(productId: String): Purchase {
        val json = JSONObject()
            .put("orderId", "GPA.stand-in-" + UUID.randomUUID())
            .put("productId", productId)
            .put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", 0)
            .put("purchaseToken", UUID.randomUUID().toString())
            .put("acknowledged", false)
        val purchase = Purchase(json.toString(), "")
        synchronized(purchases) { purchases.add(purchase) }
        listener.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase))
        return purchase
    }

    /**
     * Connects at once and calls the listener on the caller's thread, unlike Play Billing, which
     * binds to the Play service and reports setup later.
     */
    override fun startConnection(stateListener: BillingClientStateListener) {
        connected = true
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    override fun endConnection() {
        connected = false
    }

    override fun isReady(): Boolean = connected

    override fun getConnectionState(): Int = if (connected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    /**
     * Every feature is answered FEATURE_NOT_SUPPORTED, whatever its name, unlike Play Billing,
     * which checks the feature asked for.
     */
    override fun isFeatureSupported(feature: String): BillingResult = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    /**
     * No purchase screen opens and the purchases listener hears nothing, unlike Play Billing,
     * which shows the purchase flow.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult =
        result(BillingResponseCode.BILLING_UNAVAILABLE)

    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener): BillingResult =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun launchPriceChangeConfirmationFlow(activity: Activity, params: PriceChangeFlowParams, listener: PriceChangeConfirmationListener) {
        listener.onPriceChangeConfirmationResult(result(BillingResponseCode.FEATURE_NOT_SUPPORTED))
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val code = synchronized(purchases) {
            val index = purchases.indexOfFirst { it.purchaseToken == params.purchaseToken }
            if (index < 0) {
                BillingResponseCode.ITEM_NOT_OWNED
            } else {
                val purchase = purchases[index]
                purchases[index] = Purchase(JSONObject(purchase.originalJson).put("acknowledged", true).toString(), purchase.signature)
                BillingResponseCode.OK
            }
        }
        listener.onAcknowledgePurchaseResponse(result(code))
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val removed = synchronized(purchases) { purchases.removeAll { it.purchaseToken == params.purchaseToken } }
        listener.onConsumeResponse(result(if (removed) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)
    }

    /**
     * Gives every held purchase for any product type, even before connecting, where Play Billing
     * filters by type and answers SERVICE_DISCONNECTED without a connection.
     */
    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), heldPurchases)
    }

    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), heldPurchases)
    }

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), emptyList())
    }

    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        listener.onSkuDetailsResponse(result(BillingResponseCode.OK), emptyList())
    }

    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) {
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList())
    }

    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) {
        listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList())
    }

    private fun result(code: Int): BillingResult = BillingResult.newBuilder().setResponseCode(code).build()
}
