/*
 * Shows a stream item followed by its comments, with each row drawn by a delegate adapter chosen
 * by the row's view type. setItems copies the given list into the adapter's own list and redraws
 * everything. The list is asked for a row's view type, the delegate map resolves that type, and
 * the delegate then creates or binds the holder. Only comment rows receive the listener.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.view

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.streamitem.detail.model.StreamItemDetailCommentItem
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamItemDefaultDelegateAdapter

/** The stream item detail list: the item itself on top, then its comments. */
class StreamItemDetailAdapter(val listener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The comment row's callbacks, each given the comment item it concerns.
     */
    interface Listener {
        fun onCommentLiked(item: StreamItemDetailCommentItem)
        fun onCommentUnliked(item: StreamItemDetailCommentItem)
        fun onBlockUser(item: StreamItemDetailCommentItem)
        fun onUnblockUser(item: StreamItemDetailCommentItem)
        fun onReplyClicked(item: StreamItemDetailCommentItem)
        fun onDeleteClicked(item: StreamItemDetailCommentItem)
    }

    /**
     * The adapter's own copy, so changes to the caller's list show only after the next setItems.
     */
    private val items = ArrayList<ListItem>()

    /**
     * Each view type a row can report needs an entry here, because getValue throws
     * NoSuchElementException for a type that is not mapped.
     */
    private val delegateAdapters: Map<Int, ViewTypeDelegateAdapter> = mapOf(
        StreamItem.VIEW_TYPE to StreamItemDefaultDelegateAdapter(),
        StreamItemDetailCommentItem.VIEW_TYPE to StreamItemDetailCommentItemDelegateAdapter(listener),
    )

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(listItems: MutableList<ListItem>) {
        // The old rows are cleared before the new ones are added, so repeated calls never pile up
        // duplicates.
        items.clear()
        items.addAll(listItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getViewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegateAdapters.getValue(viewType).onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The delegate is looked up by the row's type again, so a holder is always bound by the
        // delegate that created it.
        delegateAdapters.getValue(getItemViewType(position)).onBindViewHolder(holder, items[position])
    }
}
