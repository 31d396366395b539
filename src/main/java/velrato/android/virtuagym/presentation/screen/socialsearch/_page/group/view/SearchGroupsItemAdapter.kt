/*
 * Holds group result rows and appends each page to the end of items. Every change rebinds the
 * whole list. Rows are plain padded TextViews, and each holder hands its click to a
 * ViewClickDispatcher with itself and 6.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.group.view

import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.ViewClickDispatcher
import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.SearchGroupsBus
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.model.SearchGroupsItem

/** The group search results; pages are appended. */
class SearchGroupsItemAdapter : RecyclerView.Adapter<SearchGroupsItemAdapter.ViewHolder>() {

    /**
     * The only data source for the list. Positions passed to onBindViewHolder index into it.
     */
    val items = ArrayList<SearchGroupsItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(page: List<SearchGroupsItem>) {
        items.addAll(page)
        // Rebinds every row, not just the appended ones.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding is the only place item is set, so the holder's lateinit item exists only after
        // its first bind.
        holder.item = items[position]
        holder.textView.text = holder.item.name
    }

    /** A tap goes to SearchGroupsBus.itemClicks (the view click dispatcher's case 6). */
    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView) {

        val searchGroupsBus = SearchGroupsBus()

        lateinit var item: SearchGroupsItem

        init {
            textView.setOnClickListener(ViewClickDispatcher(this, 6))
        }
    }
}
