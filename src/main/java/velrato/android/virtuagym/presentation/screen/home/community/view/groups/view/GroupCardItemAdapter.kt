/*
 * Feeds the horizontal list of group tiles. setItems replaces the held rows with the given groups
 * and redraws all of them. A single delegate creates and binds every tile.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.groups.view

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.model.GroupCardGroupItem

class GroupCardItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A list of its own, so later changes to the list passed to setItems do not alter the rows
     * shown.
     */
    private val items = ArrayList<ListItem>()

    private val delegateAdapter = GroupCardGroupItemDelegateAdapter()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(groups: List<GroupCardGroupItem>) {
        items.clear()
        items.addAll(groups)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getViewType()

    /**
     * viewType is ignored: only setItems fills the list, and it adds GroupCardGroupItem rows only,
     * so every row has the same type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegateAdapter.onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateAdapter.onBindViewHolder(holder, items[position])
    }
}
