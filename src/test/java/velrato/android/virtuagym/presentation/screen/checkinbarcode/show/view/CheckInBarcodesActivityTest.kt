/*
 * Tests the check-in barcode list and create screens against a stub backend with one signed-in
 * user. When the list screen finds no barcodes it starts the create screen for a result; the test
 * then builds the create screen separately, saves through it and hands the request code back to
 * the list presenter itself. The second test puts one barcode straight into the store and confirms
 * deletion through the warning dialog.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view.CheckInCheckInBarcodeCreateActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter.CheckInBarcodesPresenter
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class CheckInBarcodesActivityTest {

    private lateinit var store: BackendStore
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        store = BackendStore()
        store.loadSeed("""{"users": [{"id": 7, "username": "ann", "password": "secret"}]}""")
        server = BackendServer(store).start()
        ApiSettings.setBaseUrl(ApplicationProvider.getApplicationContext<VelratoAppBase>(), server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Polls up to 400 times with 25 ms sleeps, draining the main looper before each check; throws
     * AssertionError on timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    private fun save(activity: CheckInCheckInBarcodeCreateActivity) {
        activity.findViewById<View>(velrato.android.virtuagym.pro.kaisacoaching.R.id.checkin_barcode_save).performClick()
    }

    @Test
    fun anEmptyListOpensTheCreateScreenWhereABarcodeIsSavedAndThenListed() {
        val list = Robolectric.buildActivity(CheckInBarcodesActivity::class.java).setup().get()
        // The list request is asynchronous, so the create screen is started only after the empty
        // reply arrives.
        waitFor { shadowOf(list).peekNextStartedActivityForResult() != null }
        // Unlike the peek above, this call removes the entry from the started queue.
        val started = shadowOf(list).nextStartedActivityForResult
        assertEquals(CheckInCheckInBarcodeCreateActivity::class.java.name, started.intent.component!!.className)
        assertEquals(CheckInBarcodesPresenter.REQUEST_CREATE, started.requestCode)

        // Robolectric does not launch the started intent, so the create screen is built directly.
        val create = Robolectric.buildActivity(CheckInCheckInBarcodeCreateActivity::class.java).setup().get()
        save(create)
        // Saving with an empty barcode must fail before any request and show the error text.
        assertEquals("Enter the barcode.", create.errorText.text.toString())
        assertEquals(View.VISIBLE, create.errorText.visibility)

        create.barcodeInput.setText("123456")
        create.nameInput.setText("Gym card")
        save(create)
        waitFor { create.savedDialog?.isShowing == true }
        // The store is read directly to confirm the row reached the backend.
        assertEquals(listOf("123456"), store.table("checkin_barcodes").map { it["barcode"] })
        create.savedDialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs work posted by the dialog click so the result code and finish take effect.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(create).resultCode)
        assertTrue(create.isFinishing)

        // The request code is passed in by hand because the create screen was not launched from
        // the list.
        list.presenter.onActivityResult(CheckInBarcodesPresenter.REQUEST_CREATE)
        waitFor { list.barcodeList.adapter != null }
        // List entries are expected as the name, a colon and the barcode.
        assertEquals("Gym card: 123456", list.barcodeList.adapter.getItem(0))
    }

    @Test
    fun theDeleteWarningDeletesTheBarcodesWhenConfirmed() {
        // Rows are maps of column to value, inserted before the screen is built so the first load
        // sees this one.
        store.table("checkin_barcodes").add(mutableMapOf("id" to 1L, "user_id" to 7L, "barcode" to "1", "name" to "A"))
        val list = Robolectric.buildActivity(CheckInBarcodesActivity::class.java).setup().get()
        waitFor { list.barcodeList.adapter != null }
        list.findViewById<View>(velrato.android.virtuagym.pro.kaisacoaching.R.id.checkin_barcode_delete).performClick()
        val warning = list.deleteWarning!!
        assertTrue(warning.isShowing)
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until both the backend table and the presenter's list are empty.
        waitFor { store.table("checkin_barcodes").isEmpty() && list.presenter.barcodes.isEmpty() }
    }
}
