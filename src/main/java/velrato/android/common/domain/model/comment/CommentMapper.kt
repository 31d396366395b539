/*
 * Turns a comment from the API model into Comment.
 */
package velrato.android.common.domain.model.comment

import velrato.android.common.data.Mapper
import velrato.android.common.domain.api.comment.jsonmodel.CommentJsonModel
import javax.inject.Inject

class CommentMapper @Inject constructor() : Mapper.JsonModelMapper<CommentJsonModel, Comment> {

    /**
     * userLiked arrives as an Int and only 1 counts as liked, so 0 or 2 give false. A missing
     * image list becomes empty, and each image keeps only its url.
     */
    override fun fromJsonModel(jsonModel: CommentJsonModel): Comment = Comment(
        id = jsonModel.commentId,
        text = jsonModel.comment,
        userId = jsonModel.userId,
        userAvatar = jsonModel.userAvatar,
        userDisplayName = jsonModel.userDisplayName,
        nrLikes = jsonModel.nrLikes,
        isLikedByUser = jsonModel.userLiked == 1,
        timestamp = jsonModel.timestamp,
        isPostedByEmployee = jsonModel.postedByEmployee,
        images = jsonModel.images.orEmpty().map { it.url },
    )
}
