package velrato.android.virtuagym.presentation.screen.coach.client.plan.presenter

import velrato.android.common.domain.sync.worker.SyncWorkerManager

/** Presenter of the selected client's plan tab; a pull to refresh syncs the selected client. */
class CoachClientPlanPresenter(val syncWorkerManager: SyncWorkerManager)
