/*
 * Holds the navigator for the coach's client list and starts client syncs through the sync worker
 * manager.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter

import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.navigation.Navigator

/** Presenter of the coach's client list: refreshing syncs the coach's clients. */
class CoachHomeClientListPresenter(
    val navigator: Navigator,
    private val syncWorkerManager: SyncWorkerManager
) {

    /**
     * Hands the work to the sync worker manager as a one-time job and returns without waiting for
     * it.
     */
    fun startClientSync() {
        syncWorkerManager.enqueueOneTimeSyncWorker(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type)
    }
}
