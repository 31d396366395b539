package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.presenter

import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverviewInteractor

/** Presenter of the client note list; a pull to refresh syncs the selected client. */
class NoteOverviewPresenter(
    val interactor: NoteOverviewInteractor,
    val syncWorkerManager: SyncWorkerManager
)
