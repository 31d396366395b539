/*
 * Shows a list of ListItem rows, handing creation and binding to a delegate chosen by each item's
 * view type; only the metric row type is registered. The item list is public and mutable, so the
 * drag helper swaps entries in place and reports the move itself.
 */
package velrato.android.features.progress.presentation.screen.selector.view

import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.features.progress.presentation.screen.selector.model.BodyMetricsListItem

/** The metric rows of the selector; each view type is shown by its delegate. */
class BodyMetricsAdapter(listener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onItemSelected(item: BodyMetricsListItem, isSelected: Boolean)
    }

    val delegates = SparseArrayCompat<ViewTypeDelegateAdapter>()

    val items: MutableList<ListItem> = ArrayList()

    init {
        // The listener goes to the metric row delegate, which calls it on check box changes.
        delegates.put(BodyMetricsListItem.VIEW_TYPE, BodyMetricsItemDelegateAdapter(listener))
    }

    fun swapContent(newItems: List<ListItem>) {
        // Copies the given items so later changes to the caller's list don't reach the adapter;
        // notifyDataSetChanged then redraws every row.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = items[position].getViewType()

    override fun getItemCount(): Int = items.size

    /**
     * An item type with no registered delegate fails here on the !!.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates.get(viewType)!!.onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegates.get(getItemViewType(position))!!.onBindViewHolder(holder, items[position])
    }
}
