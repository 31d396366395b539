/*
 * Presents the stream item detail screen. setView stores the view and starts the first load. A
 * load fetches the item and up to 100 comments, then shows one list with the item first and the
 * comments after. The view's item type picks the message or social update endpoints for loading
 * and for sending comments. A loaded message is converted into a SocialUpdate so both kinds render
 * as one StreamItem. Sending or deleting a comment reloads everything. Likes are sent without a
 * reload. All work runs in MainScope, so view calls happen on the main thread.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.presenter

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.comment.CommentRepository
import velrato.android.common.domain.api.comment.requestbody.CommentLikeRequestBody
import velrato.android.common.domain.api.comment.requestbody.CommentRequestBody
import velrato.android.common.domain.api.message.MessageApiRepository
import velrato.android.common.domain.api.socialupdate.SocialUpdateApiRepository
import velrato.android.common.domain.model.message.Message
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.streamitem.detail.StreamItemDetailBus
import velrato.android.virtuagym.presentation.screen.streamitem.detail.model.StreamItemDetailCommentItem
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem

/** The stream item detail screen: loads the item (a social update or a message) and its comments, sends new comments and comment likes, and opens an author's profile. */
class StreamItemDetailPresenter(
    val commentRepository: CommentRepository,
    val socialUpdateApiRepository: SocialUpdateApiRepository,
    val messageApiRepository: MessageApiRepository,
    val streamItemDetailBus: StreamItemDetailBus,
    val analyticsInteractor: AnalyticsInteractor,
    val blockUserInteractor: BlockUserInteractor,
    val navigator: Navigator,
) {
    interface View {
        fun getEntityId(): Int
        fun getStreamItem(): StreamItem?
        fun getStreamItemType(): StreamItem.Type
        fun showItems(listItems: MutableList<ListItem>)
        fun stopRefreshing()
        fun showNetworkError()
        fun finishWithResult()
        fun showSendCommentContainer()
        fun hideSendCommentContainer()
        fun showCommentError()
        fun getCommentText(): String
        fun clearCommentText()
        fun disableSendButton()
        fun enableSendButton()
        fun scrollToBottom()
        fun hideKeyboard()
        fun startReply(text: String)
    }

    /** Bus subscriptions of the screen while it is resumed. */
    val subscriptions = CompositeSubscription()

    /** False while the item takes no comments; the screen turns it on again after a block change. */
    var canComment = true

    /**
     * Set only by setView. Every other method assumes setView ran first.
     */
    private lateinit var view: View
    /**
     * Starts as the view's item and is replaced whenever the item request succeeds. It keeps the
     * old value when that request fails.
     */
    private var streamItem: StreamItem? = null
    private val scope = MainScope()

    fun setView(view: View) {
        this.view = view
        // Taking the passed item first means a failed item request still leaves an item to list.
        streamItem = view.getStreamItem()
        reloadContent()
    }

    fun reloadContent() {
        scope.launch { load() }
    }

    private suspend fun load() {
        val type = view.getStreamItemType()
        val id = view.getEntityId()
        // A null result leaves the previous item in place.
        loadStreamItem(type, id)?.let { streamItem = it }
        val comments = if (type == StreamItem.Type.MESSAGE) {
            commentRepository.getCommentsFromMessage(id, MAX_COMMENTS)
        } else {
            commentRepository.getCommentsFromSocialUpdate(id, MAX_COMMENTS)
        }
        // Runs whether or not the comments loaded.
        view.stopRefreshing()
        when (comments) {
            is ApiResult.Success -> {
                val items = ArrayList<ListItem>()
                // Placed before the comments, so row 0 is the item when one exists.
                streamItem?.let { items.add(it) }
                comments.data.mapTo(items) { StreamItemDetailCommentItem.from(it) }
                view.showItems(items)
                // The flag can only drop here. It starts true, with commentsAllowed false it
                // becomes false, and every later load keeps it false. A null socialUpdate, or a
                // message (whose commentsAllowed is true), leaves it unchanged.
                canComment = canComment && streamItem?.socialUpdate?.commentsAllowed != false
                if (canComment) view.showSendCommentContainer() else view.hideSendCommentContainer()
            }
            else -> view.showNetworkError()
        }
    }

    /**
     * With no else branch, this when compiles only while StreamItem.Type has exactly these two
     * values.
     */
    private suspend fun loadStreamItem(type: StreamItem.Type, id: Int): StreamItem? = when (type) {
        // Takes the first message of a successful response. An empty list or a failed call gives
        // null.
        StreamItem.Type.MESSAGE -> (messageApiRepository.getMessage(id) as? ApiResult.Success)
            ?.data?.firstOrNull()?.let { StreamItem(type, fromMessage(it)) }
        StreamItem.Type.SOCIAL_UPDATE -> (socialUpdateApiRepository.getSocialUpdate(id.toLong()) as? ApiResult.Success)
            ?.data?.let { StreamItem(type, it) }
    }

    /**
     * The message id fills both remoteId and messageId. Only the first image is kept, or an empty
     * string if there is none.
     */
    private fun fromMessage(message: Message) = SocialUpdate(
        remoteId = message.id,
        messageId = message.id,
        userId = message.userId,
        userAvatar = message.userAvatar,
        userDisplayName = message.userDisplayName,
        message = message.text,
        image = message.images.firstOrNull().orEmpty(),
        nrComments = message.nrComments,
        nrLikes = message.nrLikes,
        isLikedByUser = message.isLikedByUser,
        timestamp = message.timestamp.toInt(),
        commentsAllowed = true,
        isPostedByEmployee = message.isPostedByEmployee,
    )

    /** Sends the written comment; on success the list is read again and shows it last. */
    fun onActionClicked() {
        // Trimming means whitespace-only input sends nothing.
        val text = view.getCommentText().trim()
        if (text.isEmpty()) return
        // Stays disabled until the request returns, whether it succeeds or fails.
        view.disableSendButton()
        scope.launch {
            val id = view.getEntityId()
            val body = CommentRequestBody(text)
            val result = if (view.getStreamItemType() == StreamItem.Type.MESSAGE) {
                commentRepository.sendMessageComment(id, body)
            } else {
                // Social update ids go to the API as Long, message ids as Int.
                commentRepository.sendSocialUpdateComment(id.toLong(), body)
            }
            view.enableSendButton()
            if (result is ApiResult.Success) {
                view.clearCommentText()
                view.hideKeyboard()
                // Awaited before scrolling, so the scroll reaches the list that already contains
                // the new comment.
                load()
                view.scrollToBottom()
            } else {
                view.showCommentError()
            }
        }
    }

    fun onCommentLiked(item: StreamItemDetailCommentItem) {
        // Body 1 likes and 0 unlikes. The result is ignored, and nothing here updates isLiked or
        // likeCount.
        scope.launch { commentRepository.likeComment(item.id, CommentLikeRequestBody(1)) }
    }

    fun onCommentUnliked(item: StreamItemDetailCommentItem) {
        scope.launch { commentRepository.likeComment(item.id, CommentLikeRequestBody(0)) }
    }

    fun onReplyToCommentClicked(item: StreamItemDetailCommentItem) {
        // The trailing space lets the user type straight after the mention.
        view.startReply("@${item.userDisplayName} ")
    }

    fun onDeleteCommentClicked(item: StreamItemDetailCommentItem) {
        // On success the whole list reloads. On failure only the network error shows.
        scope.launch { if (commentRepository.deleteComment(item.id) is ApiResult.Success) load() else view.showNetworkError() }
    }

    fun openUserProfile(userId: Int) {
        navigator.openUserProfile(userId)
    }

    fun finish() {
        view.finishWithResult()
    }

    companion object {
        /**
         * Caps each request at 100 comments. Any beyond that are not loaded.
         */
        const val MAX_COMMENTS = 100
    }
}
