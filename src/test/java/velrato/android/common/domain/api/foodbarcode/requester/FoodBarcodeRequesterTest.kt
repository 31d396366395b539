/*
 * Checks that the barcode requester links barcodes to foods and files barcode reports, reading the
 * stub backend's tables directly afterwards. The store loads a seed file whose path is relative to
 * the working directory. JUnit builds a new test instance for each test, so each test gets a fresh
 * store. component is a getter, so each access reaches the application of the running test.
 */
package velrato.android.common.domain.api.foodbarcode.requester

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.domain.model.foodbarcode.FoodBarcode
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FoodBarcodeRequesterTest {

    private lateinit var server: BackendServer
    private val store = BackendStore().apply { loadSeed(File("stubs/backend-seed.json")) }
    private val component get() = ApplicationProvider.getApplicationContext<VelratoAppBase>().component

    @Before
    fun setUp() {
        server = BackendServer(store).start()
        ApiSettings.setBaseUrl(ApplicationProvider.getApplicationContext(), server.baseUrl)
        ApiSettings.setCredentials("demo", "demo")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun aBarcodeIsLinkedAndReported() = runBlocking {
        val requester = component.foodBarcodeRequester()
        assertTrue(requester.put(FoodBarcode("8710398500017"), FoodDefinition(12)).isSuccessful)
        assertTrue(requester.put(FoodBarcode("8710398500017"), FoodDefinition(13)).isSuccessful)
        assertTrue(requester.reportBarcode(FoodBarcode("5000112548167"), FoodDefinition(4)).isSuccessful)

        // Linking the same barcode twice leaves one row holding the later food id 13, not two
        // rows.
        assertEquals(listOf(mapOf("food_id" to 13L, "barcode" to "8710398500017")), store.table("food_barcodes").map { HashMap(it) })
        assertEquals(listOf(4L to "5000112548167"), store.table("food_barcode_reports").map { it["food_id"] to it["barcode"] })
    }

    /**
     * A FoodDefinition with a null remote id makes put throw NullPointerException.
     * runBlocking<Unit> fixes the return type to Unit, whatever put returns, so the method stays
     * void for JUnit.
     */
    @Test(expected = NullPointerException::class)
    fun aFoodWithoutRemoteIdSendsNothing() = runBlocking<Unit> {
        component.foodBarcodeRequester().put(FoodBarcode("1"), FoodDefinition(null))
    }
}
