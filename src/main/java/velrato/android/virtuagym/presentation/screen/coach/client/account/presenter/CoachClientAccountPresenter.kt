package velrato.android.virtuagym.presentation.screen.coach.client.account.presenter

import velrato.android.common.domain.sync.worker.SyncWorkerManager

/** Presenter of the selected client's account tab; a pull to refresh syncs the selected client. */
class CoachClientAccountPresenter(val syncWorkerManager: SyncWorkerManager)
