package velrato.android.activity_core.domain.model.activity

import java.io.Serializable

/** One activity of the user's log: a definition done (or planned) at a time. */
class Activity(
    val activityDefinitionId: Long,
    var timestamp: Long = 0L,
    var isGroup: Boolean = false,
    var massAssignTargets: List<Long> = emptyList()
) : Serializable {
    /**
     * Stays 0 until the row is inserted. save sets it.
     */
    var localId: Long = 0L
    var id: Long = 0L
    /**
     * The local_id of the plan this activity belongs to. 0 when there is none.
     */
    var localPlanRef: Int = 0
    var planDay: Int = 0
    var orderIndex: Int = 0
}
