package velrato.android.coaching.domain.model.note

/** The kinds of client notes; a note's stored type is the lower-case name. */
enum class MemberNoteType {
    GENERAL,
    INTAKE
}
