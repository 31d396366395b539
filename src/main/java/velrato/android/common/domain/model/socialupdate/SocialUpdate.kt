/*
 * Holds one social update as a Serializable object; remoteId equals messageId whenever the update
 * has a message id.
 */
package velrato.android.common.domain.model.socialupdate

import java.io.Serializable

data class SocialUpdate(
    val remoteId: Int,
    val messageId: Int?,
    val userId: Int,
    val userAvatar: String,
    val userDisplayName: String,
    val message: String,
    val image: String,
    val nrComments: Int,
    val nrLikes: Int,
    val isLikedByUser: Boolean,
    val timestamp: Int,
    val commentsAllowed: Boolean,
    val isPostedByEmployee: Boolean,
) : Serializable {

    /**
     * True exactly when a message id came with the update, which is also when remoteId holds that
     * id.
     */
    fun isDerivedFromMessage(): Boolean = messageId != null
}
