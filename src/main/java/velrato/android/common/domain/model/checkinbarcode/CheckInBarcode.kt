package velrato.android.common.domain.model.checkinbarcode

/** A barcode the member checks in with at the club, under a name of the member's choosing. */
data class CheckInBarcode(
    val id: Long,
    val barcode: String,
    val name: String,
)
