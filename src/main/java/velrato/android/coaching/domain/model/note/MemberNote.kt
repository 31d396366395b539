package velrato.android.coaching.domain.model.note

import velrato.android.common.data.unit.Timestamp

/** A coach's note about a client as the API stores it; [type] is the lower-case name of a [MemberNoteType]. */
data class MemberNote(
    val uid: String,
    val type: String,
    val coachId: Long?,
    val trainingId: Long?,
    val timestamp: Long,
    val body: String,
    val date: Timestamp?
)
