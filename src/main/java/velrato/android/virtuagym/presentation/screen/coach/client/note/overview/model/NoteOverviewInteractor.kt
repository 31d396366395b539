package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model

import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import rx.Single
import rx.functions.Func1
import velrato.android.coaching.domain.api.client.CoachClientRequester
import velrato.android.coaching.domain.model.note.MemberNote

/** Loads a client's notes and maps them to list items through [mapper] (MultiTypeCallback Func1 else). */
class NoteOverviewInteractor(private val requester: CoachClientRequester) {

    @Suppress("UNCHECKED_CAST")
    var mapper = MultiTypeCallback(this, 1).func1 as Func1<List<MemberNote>, List<NoteOverViewNoteItem>>

    fun getNotes(clientId: Long): Single<List<NoteOverViewNoteItem>> =
        requester.getNotes(clientId).map(mapper)
}
