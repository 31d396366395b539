package velrato.android.virtuagym.presentation.screen.search.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A section header of the explore search; a tap (ViewClickDispatcher(this, 4)) opens its section. */
class ExploreSearchHeaderItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    interface Listener {
        fun onHeaderClicked(type: String)
    }

    class Item(val type: String)

    /**
     * Both item and listener are lateinit: each must be assigned before it is read, or the read
     * throws.
     */
    lateinit var item: Item

    lateinit var listener: Listener
}
