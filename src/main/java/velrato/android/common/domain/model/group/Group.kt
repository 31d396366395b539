package velrato.android.common.domain.model.group

/** A group of the club's community, as the screens show it. */
data class Group(
    val groupId: Long,
    val name: String,
    val avatarUrl: String?,
    val nrMembers: Int,
    val joined: Boolean,
    val allowedToPost: Boolean,
)
