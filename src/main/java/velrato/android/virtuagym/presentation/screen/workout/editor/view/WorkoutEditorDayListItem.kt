package velrato.android.virtuagym.presentation.screen.workout.editor.view

import velrato.android.common.presentation.adapter.ListItem

/** One day of the editor's day strip; number counts from 1. */
class WorkoutEditorDayListItem(val number: Int, val isSelected: Boolean) : ListItem {

    /**
     * Uses the day holder's view type to pick the day delegate.
     */
    override fun getViewType(): Int = WorkoutEditorDayItemViewHolder.VIEW_TYPE
}
