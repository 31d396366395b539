/*
 * Fetches the user's notifications off the main thread and delivers them on it. Results go to a
 * MultiTypeCallback on this presenter, errors to one on the view. The one live subscription is
 * held so that a reload or onDestroy can cancel it.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.presenter

import rx.functions.Action1
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import velrato.android.common.domain.api.notification.requester.NotificationRequester
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterView
import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback

class NotificationCenterPresenter(
    val view: NotificationCenterView,
    val notificationRequester: NotificationRequester,
) : ScreenPresenter() {

    private var subscription: Subscription? = null

    /** Loads the list again; a running load is dropped. A failed load shows the network error. */
    fun loadNotifications() {
        // Cancelling first means only the newest load can reach the view.
        subscription?.unsubscribe()
        subscription = notificationRequester.getNotifications()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MultiTypeCallback(this, 21), @Suppress("UNCHECKED_CAST") (MultiTypeCallback(view, 7) as Action1<Throwable>))
    }

    fun onDestroy() {
        // Stops late results from reaching a destroyed view.
        subscription?.unsubscribe()
    }
}
