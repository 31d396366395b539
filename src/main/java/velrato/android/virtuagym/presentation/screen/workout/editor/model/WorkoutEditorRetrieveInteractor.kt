/*
 * Loads the workout editor's list items for each day of a plan definition, then regroups each
 * day's items so that linked activities become a single list item. Grouping is delegated to
 * LinkedActivitiesListItemGrouper, with CreateLinkedActivitiesItem as the factory that builds each
 * group from its members.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.LinkedActivitiesListItemGrouper
import javax.inject.Inject
import rx.Single

class WorkoutEditorRetrieveInteractor @Inject constructor() {

    @Inject
    lateinit var repository: WorkoutEditorItemRepository

    @Inject
    lateinit var linkedActivitiesListItemGrouper: LinkedActivitiesListItemGrouper

    fun retrieveItemsByPlanDefinition(planDefinitionLocalId: Long): Single<LinkedHashMap<Int, List<ListItem>>> {
        return repository.findByPlanDefinitionLocalId(planDefinitionLocalId)
            .map { daysWithActivityListItems ->
                // Replace each day's items with the linked activities grouped together
                for (dayEntry in daysWithActivityListItems.entries) {
                    val groupedItems = linkedActivitiesListItemGrouper.groupLinkedActivities(
                        dayEntry.value,
                        CreateLinkedActivitiesItem
                    )
                    // Overwriting an existing key in a LinkedHashMap is not a structural change,
                    // so the iteration continues and the same map is returned with its keys in
                    // their original order.
                    daysWithActivityListItems[dayEntry.key] = groupedItems
                }
                daysWithActivityListItems
            }
            .let {
                RxJavaExtensionsUtils.wrapSingle(it)
            }
    }
}
