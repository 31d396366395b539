package velrato.android.features.progress.presentation.screen.selector.model

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.features.progress.domain.bodymetric.BodyMetricType

/** One metric row of the selector: the metric, its name and whether it is picked. */
class BodyMetricsListItem(val type: BodyMetricType, val name: String, var isSelected: Boolean) : ListItem {
    /**
     * The adapter chooses this row's delegate by this type.
     */
    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        /**
         * Must differ from the view type of any other row kind.
         */
        const val VIEW_TYPE = 1
    }
}
