/*
 * Holds one activity of a workout day as an editor list row. It carries the display fields and the
 * underlying Activity, which saving writes back. Superset grouping reads isLinkedToNext, which
 * follows the activity's isGroup flag.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.LinkedActivitiesListItemGrouper

/** One activity of a workout day in the editor; localId 0 until it is stored. */
class WorkoutEditorActivityItem(
    val localId: Long,
    val serverId: Long,
    val name: String,
    val time: Long,
    val durationMillis: Long,
    val rpeText: String?,
    val isCompleted: Boolean,
    val localPlanRef: Int,
    val orderIndex: Int,
    val activity: Activity
) : ListItem, LinkedActivitiesListItemGrouper.Linkable {

    /**
     * View type 2, distinct from the linked-activities item's 3.
     */
    override fun getViewType(): Int = VIEW_TYPE

    /**
     * True when this activity is grouped with the one that follows it.
     */
    override fun isLinkedToNext(): Boolean = activity.isGroup

    companion object {
        const val VIEW_TYPE = 2
    }
}
