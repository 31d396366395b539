/*
 * Relays sync-finished events from any thread to subscribers on the main thread through one shared
 * PublishSubject.
 */
package velrato.android.common.domain.sync

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject

/** Announces finished syncs to the screens that show synced data. */
class SyncBus {

    companion object {
        /**
         * A PublishSubject replays nothing, so a screen that subscribes after a sync finished
         * never hears about it.
         */
        private val syncFinished: PublishSubject<String> = PublishSubject.create()

        @JvmStatic
        fun onSyncFinished(type: String) {
            syncFinished.onNext(type)
        }

        @JvmStatic
        fun subscribeToSyncFinished(action: () -> Unit): Subscription {
            return syncFinished
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action() }
        }
    }
}
