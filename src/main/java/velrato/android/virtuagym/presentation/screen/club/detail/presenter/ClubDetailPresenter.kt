/*
 * Drives the club detail screen. load fetches the club and its services as two separate requests
 * on the io scheduler and hands each result to the View on the main thread. onActionButtonClicked
 * adds the club from the last load. On success it returns that id to the calling screen as an OK
 * result and finishes the activity. Every request goes into one CompositeSubscription, and
 * onDestroy clears it so that pending callbacks are dropped once the screen is gone.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.presenter

import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import android.app.Activity
import android.content.Intent
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import velrato.android.common.domain.api.club.requester.ClubFinderRequester
import velrato.android.common.domain.api.club.requester.ClubRequester
import velrato.android.common.domain.model.club.Club
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubServicesItem
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivity

class ClubDetailPresenter(
    val view: View,
    val navigator: Navigator,
    val clubRequester: ClubRequester,
    val clubFinderRequester: ClubFinderRequester,
) : ScreenPresenter() {

    interface View {
        fun showClub(club: Club)
        fun showServices(item: ClubServicesItem)
        fun showErrorMessage(message: String)
    }

    /**
     * Kept from the last load so the action button adds the same club; it stays 0 if the button is
     * pressed before any load.
     */
    var clubId: Long = 0

    private val subscriptions = CompositeSubscription()

    fun load(clubId: Long) {
        this.clubId = clubId
        subscriptions.add(clubRequester.getClub(clubId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.showClub(it) }, { MultiTypeCallback(this, 11).call(it) }))
        // mapNotNull drops services without a name, so three services with one null name give a
        // two-line item; an empty list still reaches showServices.
        subscriptions.add(clubFinderRequester.getServicesOfClub(clubId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ services -> view.showServices(ClubServicesItem(services.mapNotNull { it.name })) }, { }))
    }

    fun showErrorMessage(message: String) {
        view.showErrorMessage(message)
    }

    fun onActionButtonClicked() {
        // A failure shows the throwable's message, or the literal "No message" when that is null.
        subscriptions.add(clubRequester.addClub(clubId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The result must be set before finishActivity for the caller to receive it; its
                // extra uses ClubFinderActivity's EXTRA_CLUB_ID key.
                navigator.activity.setResult(
                    Activity.RESULT_OK, Intent().putExtra(ClubFinderActivity.EXTRA_CLUB_ID, clubId)
                )
                navigator.finishActivity()
            }, { showErrorMessage(it.message ?: "No message") }))
    }

    fun onDestroy() {
        subscriptions.clear()
    }
}
