package velrato.android.common.data

import rx.Observable
import rx.Subscription
import rx.functions.Action1

/** Subscribes screen handlers to the app's event buses; the caller keeps the subscription and releases it with its other subscriptions. */
object RxBus {

    @JvmStatic
    fun <T> subscribe(observable: Observable<T>, action: Action1<T>): Subscription {
        // The action stays subscribed until the returned Subscription is released.
        return observable.subscribe(action)
    }
}
