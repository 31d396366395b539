/*
 * Holds one message with its author, counts and media; timestamp is a Long, and images holds URLs
 * only.
 */
package velrato.android.common.domain.model.message

data class Message(
    val id: Int,
    val text: String,
    val userId: Int,
    val userAvatar: String,
    val userDisplayName: String,
    val nrComments: Int,
    val nrLikes: Int,
    val isLikedByUser: Boolean,
    val timestamp: Long,
    val videoUrl: String,
    val images: List<String>,
    val imageWidth: Int,
    val imageHeight: Int,
    val isPostedByEmployee: Boolean,
)
