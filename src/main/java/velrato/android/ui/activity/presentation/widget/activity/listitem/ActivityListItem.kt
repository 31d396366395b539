/*
 * Wraps an activity definition as an adapter entry whose fixed view type, 1, tells it apart from
 * other entries.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem

import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.common.presentation.adapter.ListItem

class ActivityListItem(val definition: ActivityDefinition) : ListItem {
    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        const val VIEW_TYPE = 1
    }
}
