/*
 * One user row's id and name, built from UserCompact by narrowing its id with toInt().
 */
package velrato.android.virtuagym.presentation.screen.userlist.model

import velrato.android.common.domain.model.usercompact.UserCompact

data class UserListItem(val userId: Int, val name: String) {

    constructor(user: UserCompact) : this(user.userId.toInt(), user.displayName)
}
