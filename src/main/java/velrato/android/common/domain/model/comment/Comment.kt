/*
 * Holds one comment; timestamp is an Int, unlike Message's Long, and images holds URLs only.
 */
package velrato.android.common.domain.model.comment

data class Comment(
    val id: Long,
    val text: String,
    val userId: Int,
    val userAvatar: String,
    val userDisplayName: String,
    val nrLikes: Int,
    val isLikedByUser: Boolean,
    val timestamp: Int,
    val isPostedByEmployee: Boolean,
    val images: List<String>,
)
