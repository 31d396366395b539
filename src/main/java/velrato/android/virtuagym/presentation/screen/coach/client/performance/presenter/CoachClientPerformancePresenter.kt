package velrato.android.virtuagym.presentation.screen.coach.client.performance.presenter

import velrato.android.common.domain.sync.worker.SyncWorkerManager

/** Presenter of the selected client's performance tab; a pull to refresh syncs the selected client. */
class CoachClientPerformancePresenter(val syncWorkerManager: SyncWorkerManager)
