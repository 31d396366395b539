package velrato.android.activity_core.domain.model.activity

import java.io.Serializable

/**
 * One activity of the user's log: a definition done (or planned) at a time. A group activity
 * shares its slot with the activities that follow it up to the next non-group one (a superset).
 * massAssignTargets are the clients a coach assigns the activity to; empty for the user's own.
 * localId is its row in the local store (0 until stored), id the server's; an activity of a
 * workout plan has the plan's local id as localPlanRef and its place as planDay / orderIndex.
 */
class Activity(
    val activityDefinitionId: Long,
    var timestamp: Long = 0L,
    var isGroup: Boolean = false,
    var massAssignTargets: List<Long> = emptyList()
) : Serializable {
    var localId: Long = 0L
    var id: Long = 0L
    var localPlanRef: Int = 0
    var planDay: Int = 0
    var orderIndex: Int = 0
}
