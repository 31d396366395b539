package velrato.android.common.domain.api.iabpayment

import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.domain.model.payment.IABPayment
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

/** Sending an in-app payment through the requester's given factory, over HTTP, to the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class IABPaymentApiTest {

    private val store = BackendStore().apply { loadSeed("""{"users": [{"id": 7, "username": "ann", "password": "secret"}]}""") }
    private val server = BackendServer(store).start()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theServerRecordsThePayment() {
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        ApiSettings.setBaseUrl(app, server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
        app.component.iabPaymentRequester().put(IABPayment("GPA.1", "pro_monthly", "token-1", 1700000000000L)).toBlocking().value()
        val payment = store.table("iab_payments").single()
        assertEquals(listOf("GPA.1", "pro_monthly", "token-1", 1700000000000L),
            listOf(payment["order_id"], payment["product_id"], payment["purchase_token"], (payment["purchase_time"] as Number).toLong()))
    }
}
