/*
 * Loads the notes of the client whose id is stored under ACTING_FOR_CLIENT_ID. The interactor runs
 * on an IO thread and the notes reach the view on the main thread. Errors are only logged. The
 * view must be set before start. Each start adds a new subscription to subscriptions, which the
 * note fragment clears on pause.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.presenter

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverViewNoteItem
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverviewInteractor

/** Presenter of the client note list: loads the selected client's notes; a pull to refresh syncs the client. */
class NoteOverviewPresenter(
    val interactor: NoteOverviewInteractor,
    val syncWorkerManager: SyncWorkerManager,
    private val prefs: VelratoPrefs
) {

    interface View {
        fun showNotes(notes: List<NoteOverViewNoteItem>)
    }

    lateinit var view: View

    val subscriptions = CompositeSubscription()

    fun start() {
        // The client id is read on every start, so a change of selected client shows on the next
        // start; when none is stored the id is 0.
        subscriptions.add(
            interactor.getNotes(prefs.getLong(UserDetails.ACTING_FOR_CLIENT_ID, 0L))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.showNotes(it) }, { Logger.logException(it) })
        )
    }
}
