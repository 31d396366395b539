/*
 * Holds the id, display name and avatar of a user in short form.
 */
package velrato.android.common.domain.model.usercompact

data class UserCompact(
    val userId: Long,
    val displayName: String,
    val avatar: String,
)
