/*
 * Routes a click on a comment row to one action chosen by the integer type it was built with. Both
 * profile types open the commenter's profile through the view holder's bus. The like type flips
 * the comment's liked state and notifies the adapter listener. Any other value treats the target
 * as the detail activity and forwards to its presenter. The target's runtime class must match the
 * type, or the cast throws.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.view

import android.view.View

class ItemActionClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    companion object {
        const val OPEN_PROFILE_FROM_IMAGE = 0
        const val OPEN_PROFILE_FROM_NAME = 1
        const val TOGGLE_LIKE = 2
    }

    override fun onClick(view: View) {
        when (type) {
            OPEN_PROFILE_FROM_IMAGE, OPEN_PROFILE_FROM_NAME -> {
                val viewHolder = target as StreamItemDetailCommentItemDelegateAdapter.StreamItemDetailCommentItemViewHolder
                viewHolder.streamItemDetailBus.openUserProfile(viewHolder.item.userId)
            }
            TOGGLE_LIKE -> {
                val viewHolder = target as StreamItemDetailCommentItemDelegateAdapter.StreamItemDetailCommentItemViewHolder
                handleLikeAction(viewHolder)
            }
            else -> {
                val activity = target as StreamItemDetailActivity
                activity.presenter.onActionClicked()
            }
        }
    }

    /**
     * The model, the 160 ms animation and the count text change before the listener is called, so
     * the row shows the new state at once. Unliking never drives the count below zero: a count of
     * 0 stays 0 while isLiked becomes false.
     */
    private fun handleLikeAction(viewHolder: StreamItemDetailCommentItemDelegateAdapter.StreamItemDetailCommentItemViewHolder) {
        val item = viewHolder.item
        val listener = viewHolder.adapter.listener

        if (item.isLiked) {
            item.isLiked = false
            if (item.likeCount > 0) item.likeCount--
            viewHolder.animateLikeOut(160)
            viewHolder.updateLikeCount()
            listener.onCommentUnliked(viewHolder.item)
        } else {
            item.isLiked = true
            item.likeCount++
            viewHolder.animateLikeIn(160)
            viewHolder.updateLikeCount()
            listener.onCommentLiked(viewHolder.item)
        }
    }
}
