/*
 * Holds a group search row's id and name. It can be built directly from a Group.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.group.model

import velrato.android.common.domain.model.group.Group

data class SearchGroupsItem(val groupId: Long, val name: String) {

    /**
     * Copies only the id and name from the Group.
     */
    constructor(group: Group) : this(group.groupId, group.name)
}
