package velrato.android.virtuagym.presentation.screen.home.community.view.groups.model

import velrato.android.common.domain.model.group.Group
import velrato.android.common.presentation.adapter.ListItem

/** One group tile: the group to open, its name and its avatar (null or empty shows the placeholder). */
data class GroupCardGroupItem(
    val groupId: Long,
    val name: String,
    val avatarUrl: String?,
) : ListItem {

    /**
     * Copies only the three fields a tile shows from the domain group.
     */
    constructor(group: Group) : this(group.groupId, group.name, group.avatarUrl)

    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        const val VIEW_TYPE = 1
    }
}
