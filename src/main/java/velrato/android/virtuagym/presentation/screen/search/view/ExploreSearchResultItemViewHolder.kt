/*
 * Holds one explore search result row with its Item (type, id and name) and an optional Listener.
 * item is lateinit and must be set before it is read.
 */
package velrato.android.virtuagym.presentation.screen.search.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One explore search result; a tap (ViewClickDispatcher(this, 5)) opens it. */
class ExploreSearchResultItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    interface Listener {
        fun onItemClicked(item: Item)
    }

    class Item(val type: String, val id: Long, val name: String)

    lateinit var item: Item

    var listener: Listener? = null
}
