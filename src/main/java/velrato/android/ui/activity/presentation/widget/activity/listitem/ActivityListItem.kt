package velrato.android.ui.activity.presentation.widget.activity.listitem

import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.common.presentation.adapter.ListItem

/** An activity definition as a row of an activity list. */
class ActivityListItem(val definition: ActivityDefinition) : ListItem {
    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        const val VIEW_TYPE = 1
    }
}
