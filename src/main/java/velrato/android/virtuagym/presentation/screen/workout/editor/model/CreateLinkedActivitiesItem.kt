/*
 * Builds one linked-activities list item from an untyped list, keeping only its
 * WorkoutEditorActivityItem entries in a mutable list.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

internal object CreateLinkedActivitiesItem : (List<*>) -> LinkedActivitiesWorkoutEditorListItem {
    override fun invoke(activitiesList: List<*>): LinkedActivitiesWorkoutEditorListItem =
        LinkedActivitiesWorkoutEditorListItem(activitiesList.filterIsInstance<WorkoutEditorActivityItem>().toMutableList())
}
