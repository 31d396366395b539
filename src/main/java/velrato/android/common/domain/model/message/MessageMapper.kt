/*
 * Turns a message from the API model into Message.
 */
package velrato.android.common.domain.model.message

import velrato.android.common.data.Mapper
import velrato.android.common.domain.api.message.jsonmodel.MessageJsonModel
import javax.inject.Inject

class MessageMapper @Inject constructor() : Mapper.JsonModelMapper<MessageJsonModel, Message> {

    /**
     * Only user_liked == 1 counts as liked, so any other number gives false. The API timestamp is
     * converted with toLong, and each image keeps only its url. Unlike CommentMapper, images is
     * mapped without orEmpty.
     */
    override fun fromJsonModel(jsonModel: MessageJsonModel): Message = Message(
        id = jsonModel.message_id,
        text = jsonModel.message,
        userId = jsonModel.user_id,
        userAvatar = jsonModel.user_avatar,
        userDisplayName = jsonModel.user_displayname,
        nrComments = jsonModel.nr_comments,
        nrLikes = jsonModel.nr_likes,
        isLikedByUser = jsonModel.user_liked == 1,
        timestamp = jsonModel.timestamp.toLong(),
        videoUrl = jsonModel.video_url,
        images = jsonModel.images.map { it.url },
        imageWidth = jsonModel.image_width,
        imageHeight = jsonModel.image_height,
        isPostedByEmployee = jsonModel.posted_by_employee,
    )
}
