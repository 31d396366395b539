package velrato.android.virtuagym.presentation.screen.group.overview.model

import velrato.android.common.domain.model.group.Group

/** One row of the groups overview: the group to open and its name. */
data class GroupOverviewItem(val groupId: Long, val name: String) {

    /**
     * Keeps only the group's id and name.
     */
    constructor(group: Group) : this(group.groupId, group.name)
}
