/*
 * Drives the club switcher. loadClubs reads the clubs from the PrimaryClubStore on the io
 * scheduler and delivers them on the main thread, handing both success and error to a
 * MultiTypeCallback. selectClub stores the chosen club and then opens home; a failure is logged
 * and opens home too. All requests share one CompositeSubscription that onDestroy clears.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.presenter

import rx.functions.Action1
import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import velrato.android.common.domain.db.club.PrimaryClubStore
import velrato.android.logging.Logger
import velrato.android.common.domain.model.club.Club
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator

/** Loads the user's clubs; MultiTypeCallback case 14 hands them to the screen. */
class ClubSwitcherPresenter(
    val view: View,
    val navigator: Navigator,
    val primaryClubStore: PrimaryClubStore,
) : ScreenPresenter() {

    interface View {
        fun setItems(items: List<Club>)
        fun showNetworkError()
    }

    private val subscriptions = CompositeSubscription()

    /**
     * Can run again, as when the club finder returns OK; each call adds another subscription to
     * the set.
     */
    fun loadClubs() {
        subscriptions.add(primaryClubStore.clubs()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MultiTypeCallback(this, 14), @Suppress("UNCHECKED_CAST") (MultiTypeCallback(view, 7) as Action1<Throwable>)))
    }

    /**
     * Home opens whether the store accepts the club or not.
     */
    fun selectClub(club: Club) {
        subscriptions.add(primaryClubStore.select(club)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ navigator.openHome() }, { Logger.logException(it); navigator.openHome() }))
    }

    fun onDestroy() {
        subscriptions.clear()
    }
}
