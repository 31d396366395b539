package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view

import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener
import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.view.View
import androidx.appcompat.app.AlertDialog
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.presenter.CheckInBarcodeCreatePresenter
import velrato.android.virtuagym.pro.kaisacoaching.R

class CheckInCheckInBarcodeCreateActivity : FitnessBaseActivity(), CheckInBarcodeCreateView {

    lateinit var presenter: CheckInBarcodeCreatePresenter

    lateinit var barcodeInput: EditText
    lateinit var nameInput: EditText
    lateinit var errorText: TextView

    /** The saved message, while it shows. */
    var savedDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkin_barcode_create)
        barcodeInput = findViewById(R.id.checkin_barcode_code)
        nameInput = findViewById(R.id.checkin_barcode_name)
        errorText = findViewById(R.id.checkin_barcode_error)
        (application as VelratoAppBase).component.inject(this)
        findViewById<View>(R.id.checkin_barcode_save).setOnClickListener(ActionClickListener(this, 12))
    }

    override fun onDestroy() {
        // Runs before super.onDestroy so the presenter is told while the activity is still alive.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun getBarcode(): String = barcodeInput.text.toString()

    override fun getName(): String = nameInput.text.toString()

    /**
     * A null message clears the text but still makes the error line visible; nothing in this class
     * hides it again.
     */
    override fun showError(message: String?) {
        errorText.text = message
        errorText.visibility = View.VISIBLE
    }

    override fun showCheckInBarcodeSaved() {
        // Not cancelable: back and outside taps leave it open, so only its OK button dismisses it.
        savedDialog = AlertDialog.Builder(this)
            .setMessage(R.string.checkin_barcode_saved)
            .setPositiveButton(android.R.string.ok) { _, which -> MultiTypeCallback(presenter, 9).call(which) }
            .setCancelable(false)
            .show()
    }
}
