package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view

import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode

interface CheckInBarcodesView {

    fun showBarcodes(barcodes: List<CheckInBarcode>)

    /** Asks before deleting; a confirmation calls the presenter's deleteCheckInBarcodes. */
    fun showDeleteWarning()

    /**
     * Shown when the load fails or any single delete fails.
     */
    fun showNetworkError()
}
