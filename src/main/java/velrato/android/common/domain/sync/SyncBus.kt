package velrato.android.common.domain.sync

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject

/** Announces finished syncs to the screens that show synced data. */
class SyncBus {

    companion object {
        private val syncFinished: PublishSubject<String> = PublishSubject.create()

        /** Posts that the sync of the given worker type has finished. */
        @JvmStatic
        fun onSyncFinished(type: String) {
            syncFinished.onNext(type)
        }

        /** Runs action on the main thread after every finished sync. */
        @JvmStatic
        fun e(action: () -> Unit): Subscription {
            return syncFinished
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action() }
        }
    }
}
