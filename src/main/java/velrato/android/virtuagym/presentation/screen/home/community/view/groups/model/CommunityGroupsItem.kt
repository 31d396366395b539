package velrato.android.virtuagym.presentation.screen.home.community.view.groups.model

import velrato.android.common.presentation.adapter.ListItem

/** The community screen's groups row: the tiles of the joined groups. */
data class CommunityGroupsItem(val groups: List<GroupCardGroupItem>) : ListItem {

    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        /**
         * Returned as this row's RecyclerView view type; GroupCardGroupItem returns 1.
         */
        const val VIEW_TYPE = 2
    }
}
