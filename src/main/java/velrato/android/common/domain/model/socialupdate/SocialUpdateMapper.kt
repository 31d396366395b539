/*
 * Turns a social update from the API model into SocialUpdate.
 */
package velrato.android.common.domain.model.socialupdate

import velrato.android.common.data.Mapper
import velrato.android.common.domain.api.socialupdate.jsonmodel.SocialUpdateJsonModel
import javax.inject.Inject

class SocialUpdateMapper @Inject constructor() : Mapper.JsonModelMapper<SocialUpdateJsonModel, SocialUpdate> {

    /**
     * remoteId takes the message id when present and falls back to the update id. For example,
     * messageId 42 with updateId 7 gives 42, and a null messageId gives 7. Only userLiked == 1
     * counts as liked.
     */
    override fun fromJsonModel(jsonModel: SocialUpdateJsonModel): SocialUpdate = SocialUpdate(
        remoteId = jsonModel.messageId ?: jsonModel.updateId,
        messageId = jsonModel.messageId,
        userId = jsonModel.userId,
        userAvatar = jsonModel.userAvatar,
        userDisplayName = jsonModel.userDisplayname,
        message = jsonModel.message,
        image = jsonModel.image,
        nrComments = jsonModel.nrComments,
        nrLikes = jsonModel.nrLikes,
        isLikedByUser = jsonModel.userLiked == 1,
        timestamp = jsonModel.timestamp,
        commentsAllowed = jsonModel.commentsAllowed,
        isPostedByEmployee = jsonModel.postedByEmployee,
    )
}
