package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.model

import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.kaisacoaching.R

/** Makes a new check-in barcode from what the member typed; an empty barcode is refused with the message the create screen shows. */
class CheckInBarcodeCreateInteractor(val resourceRetriever: ResourceRetriever) {

    fun createCheckInBarcode(barcode: String, name: String): CheckInBarcode {
        // A blank value, even one made only of spaces, is refused. The exception message is the
        // localized text shown to the member.
        if (barcode.isBlank()) {
            throw IllegalArgumentException(resourceRetriever.getString(R.string.checkin_barcode_empty))
        }
        // Both values are trimmed: "  123 " is stored as "123".
        return CheckInBarcode(0L, barcode.trim(), name.trim())
    }
}
