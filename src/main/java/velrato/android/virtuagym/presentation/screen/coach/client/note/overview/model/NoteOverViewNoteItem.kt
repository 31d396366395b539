package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model

import velrato.android.coaching.domain.model.note.MemberNoteType
import velrato.android.common.data.unit.Timestamp

/** One row of the client note list; [type] is null when the note's stored type is unknown. */
data class NoteOverViewNoteItem(
    val trainingId: Long,
    val uid: String,
    val timestamp: Long,
    val type: MemberNoteType?,
    val body: String,
    val date: Timestamp,
    val coachId: Int
)
