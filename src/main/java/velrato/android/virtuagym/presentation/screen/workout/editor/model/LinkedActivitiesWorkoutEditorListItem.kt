package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.common.presentation.adapter.ListItem

/** Linked activities of a workout day (a superset), shown as one item. */
class LinkedActivitiesWorkoutEditorListItem(val activities: MutableList<WorkoutEditorActivityItem>) : ListItem {

    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        /**
         * Differs from WorkoutEditorActivityItem.VIEW_TYPE (2), so the two item kinds keep
         * separate view types.
         */
        const val VIEW_TYPE = 3
    }
}
