package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.presenter

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import velrato.android.common.domain.api.checkinbarcode.requester.CheckInBarcodeRequester
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.model.CheckInBarcodeCreateInteractor
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view.CheckInBarcodeCreateView

/** Saves a new check-in barcode (the save button is ActionClickListener case 12); when it is saved the member is told so, and OK closes the screen with RESULT_OK (MultiTypeCallback case 9). */
class CheckInBarcodeCreatePresenter(
    val view: CheckInBarcodeCreateView,
    val navigator: Navigator,
    val checkInBarcodeCreateInteractor: CheckInBarcodeCreateInteractor,
    val checkInBarcodeRequester: CheckInBarcodeRequester,
) : Presenter() {

    /**
     * Holds the running save so that a new save or onDestroy can cancel it.
     */
    private var subscription: Subscription? = null

    fun saveCheckInBarcode(barcode: CheckInBarcode) {
        // Cancels an earlier save that is still running, so only the result of the last save
        // reaches the view.
        subscription?.unsubscribe()
        subscription = checkInBarcodeRequester.createCheckInBarcode(barcode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.showCheckInBarcodeSaved() }, { view.showError(it.message) })
    }

    fun onDestroy() {
        // Stops a late result from reaching a destroyed view.
        subscription?.unsubscribe()
    }
}
