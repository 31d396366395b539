/*
 * Drives a store purchase through the pro pricing presenter's billing client and checks the server
 * side. A completed purchase must become an iab_payments row for the signed-in user, the user must
 * turn pro and the purchase must be acknowledged. A null purchase list, a purchase with another
 * state, and a purchase made under wrong credentials must leave the table empty, the user not pro
 * and the purchase unacknowledged. The presenter's client is cast to StandInBillingClient so tests
 * can make purchases and read held ones.
 */
package velrato.android.common.presentation.screen.pro.pricing

import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.screen.pro.pricing.presenter.ProPricingPresenter
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore
import velrato.stubs.billing.StandInBillingClient

@RunWith(RobolectricTestRunner::class)
class BuyProTest {

    /**
     * Created with the test instance and kept so tests can read the payments table.
     */
    private val store = BackendStore()
    private lateinit var server: BackendServer
    private lateinit var presenter: ProPricingPresenter
    private lateinit var client: StandInBillingClient

    @Before
    fun setUp() {
        store.loadSeed("""{"users": [{"id": 7, "username": "ann", "password": "secret"}]}""")
        server = BackendServer(store).start()
        ApiSettings.setBaseUrl(ApplicationProvider.getApplicationContext<VelratoAppBase>(), server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
        presenter = ApplicationProvider.getApplicationContext<VelratoAppBase>().component.proPricingPresenter()
        client = presenter.billingClient as StandInBillingClient
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Idles the main looper up to 250 times with 20 ms sleeps, about 5 seconds in all, and stops
     * early once done returns true. With the default condition it always runs every round, which
     * gives background work time to settle.
     */
    private fun settle(done: () -> Boolean = { false }) {
        repeat(250) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aPurchaseMadeInTheStoreIsSentAsPaymentAndMakesTheUserPro() {
        val purchase = client.makePurchase("pro_yearly")
        // Acknowledgement of the held purchase is used as the sign that the flow has finished.
        settle { client.heldPurchases.single().isAcknowledged }
        val payment = store.table("iab_payments").single()
        // The stored id may be any Number type, so it is widened to Long before the comparison.
        assertEquals(7L, (payment["user_id"] as Number).toLong())
        assertEquals("pro_yearly", payment["product_id"])
        assertEquals(purchase.purchaseToken, payment["purchase_token"])
        assertEquals(purchase.orderId, payment["order_id"])
        assertTrue(UserDetails.isPro())
        assertTrue(client.heldPurchases.single().isAcknowledged)
    }

    @Test
    fun withoutACompletedPurchaseRecordedByTheServerTheUserStaysNotPro() {
        // A null purchase list must be accepted without writing any payment.
        presenter.becomeProInteractor.handlePurchases(null, client)
        // This purchase, built from JSON with purchaseState 4, must not produce a payment row.
        val pending = Purchase("""{"productId": "pro_yearly", "purchaseState": 4, "purchaseToken": "t1"}""", "")
        presenter.becomeProInteractor.handlePurchases(listOf(pending), client)
        settle()
        assertTrue(store.table("iab_payments").isEmpty())

        // With a wrong password the server refuses the payment, so nothing is recorded and the
        // purchase stays unacknowledged.
        ApiSettings.setCredentials("ann", "wrong")
        client.makePurchase("pro_yearly")
        settle()
        assertTrue(store.table("iab_payments").isEmpty())
        assertFalse(UserDetails.isPro())
        assertFalse(client.heldPurchases.single().isAcknowledged)
    }
}
