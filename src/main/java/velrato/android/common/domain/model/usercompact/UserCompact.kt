package velrato.android.common.domain.model.usercompact

/** A user as the user lists show one. */
data class UserCompact(
    val userId: Long,
    val displayName: String,
    val avatar: String,
)
