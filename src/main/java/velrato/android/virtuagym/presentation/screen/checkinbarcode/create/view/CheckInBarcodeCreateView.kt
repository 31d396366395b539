package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view

interface CheckInBarcodeCreateView {

    /**
     * The code as typed, with no trimming; it may be empty.
     */
    fun getBarcode(): String

    fun getName(): String

    fun showError(message: String?)

    /** Tells the member the barcode was saved; its OK button closes the screen (MultiTypeCallback case 9). */
    fun showCheckInBarcodeSaved()
}
