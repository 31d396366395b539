/*
 * Represents one comment as a row in the stream item detail list. from() copies a Comment and
 * renames its fields: userAvatar to profileImageUrl, text to comment, isPostedByEmployee to
 * isStaff, isLikedByUser to isLiked, nrLikes to likeCount. Only isLiked and likeCount can change
 * afterwards.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.model

import velrato.android.common.domain.model.comment.Comment
import velrato.android.common.presentation.adapter.ListItem

class StreamItemDetailCommentItem(
    val id: Long,
    val userId: Int,
    val userDisplayName: String,
    val profileImageUrl: String,
    val comment: String,
    val timestamp: Int,
    val isStaff: Boolean,
    var isLiked: Boolean,
    var likeCount: Int,
) : ListItem {

    /** Authors without an avatar get the neutral placeholder. */
    val useDefaultAvatar: Boolean
        get() = profileImageUrl.isEmpty()

    /**
     * Every comment returns the same constant, so all comments share one view type.
     */
    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        const val VIEW_TYPE = 101

        fun from(comment: Comment) = StreamItemDetailCommentItem(
            id = comment.id,
            userId = comment.userId,
            userDisplayName = comment.userDisplayName,
            profileImageUrl = comment.userAvatar,
            comment = comment.text,
            timestamp = comment.timestamp,
            isStaff = comment.isPostedByEmployee,
            isLiked = comment.isLikedByUser,
            likeCount = comment.nrLikes,
        )
    }
}
