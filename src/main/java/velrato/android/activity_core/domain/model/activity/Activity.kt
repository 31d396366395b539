package velrato.android.activity_core.domain.model.activity

import java.io.Serializable

/**
 * One activity of the user's log: a definition done (or planned) at a time. A group activity
 * shares its slot with the activities that follow it up to the next non-group one (a superset).
 * massAssignTargets are the clients a coach assigns the activity to; empty for the user's own.
 */
class Activity(
    val activityDefinitionId: Long,
    var timestamp: Long = 0L,
    var isGroup: Boolean = false,
    var massAssignTargets: List<Long> = emptyList()
) : Serializable
