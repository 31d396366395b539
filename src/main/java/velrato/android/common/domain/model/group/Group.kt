/*
 * Holds one group, with its member count and whether the user joined it and may post in it.
 */
package velrato.android.common.domain.model.group

data class Group(
    val groupId: Long,
    val name: String,
    val avatarUrl: String?,
    val nrMembers: Int,
    val joined: Boolean,
    val allowedToPost: Boolean,
)
