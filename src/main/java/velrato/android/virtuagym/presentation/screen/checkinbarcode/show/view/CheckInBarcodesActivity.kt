package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view

import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener
import android.view.View
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter.CheckInBarcodesPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The member's check-in barcodes, name and code per row; the delete button is ActionClickListener case 13. */
class CheckInBarcodesActivity : FitnessBaseActivity(), CheckInBarcodesView {

    lateinit var presenter: CheckInBarcodesPresenter

    lateinit var barcodeList: ListView

    /** The delete warning, while it shows. */
    var deleteWarning: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkin_barcodes)
        barcodeList = findViewById(R.id.checkin_barcode_list)
        findViewById<View>(R.id.checkin_barcode_delete).setOnClickListener(ActionClickListener(this, 13))
        (application as VelratoAppBase).component.inject(this)
        // Runs on every onCreate, including after the activity is recreated.
        presenter.loadBarcodes()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code is passed on; the presenter acts only on REQUEST_CREATE, whatever the
        // result code.
        presenter.onActivityResult(requestCode)
    }

    override fun showBarcodes(barcodes: List<CheckInBarcode>) {
        // A new adapter for each list. Rows read "name: code", e.g. name "Front desk" and code
        // "12345" give "Front desk: 12345".
        barcodeList.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, barcodes.map { "${it.name}: ${it.barcode}" })
    }

    override fun showDeleteWarning() {
        // Cancel only closes the dialog; only the delete button starts deleting every barcode.
        deleteWarning = AlertDialog.Builder(this)
            .setMessage(R.string.checkin_barcode_delete_warning)
            .setPositiveButton(R.string.checkin_barcode_delete) { _, _ -> presenter.deleteCheckInBarcodes() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
