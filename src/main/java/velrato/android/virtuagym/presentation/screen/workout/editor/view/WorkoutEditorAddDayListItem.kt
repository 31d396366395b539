package velrato.android.virtuagym.presentation.screen.workout.editor.view

import velrato.android.common.presentation.adapter.ListItem

/** The "+ day" tile at the end of the day strip. */
object WorkoutEditorAddDayListItem : ListItem {

    /**
     * Shares the add-day holder's view type, so the days adapter picks that delegate.
     */
    override fun getViewType(): Int = WorkoutEditorAddDayItemViewHolder.VIEW_TYPE
}
