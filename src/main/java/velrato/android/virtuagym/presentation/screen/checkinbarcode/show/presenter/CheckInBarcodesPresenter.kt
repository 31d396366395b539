package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter

import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import velrato.android.common.domain.api.checkinbarcode.requester.CheckInBarcodeRequester
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view.CheckInBarcodesView

class CheckInBarcodesPresenter(
    val view: CheckInBarcodesView,
    val navigator: Navigator,
    val checkInBarcodeRequester: CheckInBarcodeRequester,
) : Presenter() {

    private var subscription: Subscription? = null

    /** The barcodes the screen shows. */
    var barcodes: List<CheckInBarcode> = emptyList()

    fun loadBarcodes() {
        // Load and delete share this one slot, so starting either cancels whichever load or delete
        // is still running.
        subscription?.unsubscribe()
        // doOnSuccess runs before MultiTypeCallback(this, 10) gets the list, so barcodes already
        // holds the new list, and a later delete works on it.
        subscription = checkInBarcodeRequester.getCheckInBarcodes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { barcodes = it }
            .subscribe(MultiTypeCallback(this, 10), { view.showNetworkError() })
    }

    fun showDeleteCheckinBarcodeWarningDialog() {
        view.showDeleteWarning()
    }

    fun deleteCheckInBarcodes() {
        subscription?.unsubscribe()
        // Deletes every barcode in list order, one request at a time. The first failure stops the
        // rest and shows the network error. The list reloads only when all succeed. With no
        // barcodes it completes at once and just reloads.
        subscription = Observable.from(barcodes)
            .concatMap { checkInBarcodeRequester.deleteCheckInBarcode(it.id).toObservable() }
            .toCompletable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadBarcodes() }, { view.showNetworkError() })
    }

    /** Back from the create screen (request code 4): the list loads again. */
    fun onActivityResult(requestCode: Int) {
        if (requestCode == REQUEST_CREATE) {
            loadBarcodes()
        }
    }

    fun onDestroy() {
        // Cancels whichever load or delete is running, so no result reaches the view afterwards.
        subscription?.unsubscribe()
    }

    companion object {
        const val REQUEST_CREATE = 4
    }
}
