package velrato.android.common.domain.model.comment

/** A comment on a message or a social update. */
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
