/*
 * Holds one body composition row and remembers the item it last showed, so a tap can refer to that
 * item. bind must run before item is read, as item is lateinit. The adapter calls bind for each
 * position with the name text already resolved.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.list

import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.ViewClickDispatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.widget.circle.CircleView
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionListItem
import velrato.android.virtuagym.pro.kaisacoaching.R

/** One row of the body composition list: colour, metric name and share. */
class BodyCompositionListViewHolder(view: View, val listener: Listener) : RecyclerView.ViewHolder(view) {

    interface Listener {
        fun onItemClicked(item: BodyCompositionListItem)
    }

    /**
     * Replaced on each bind, so a recycled holder holds the row it shows now.
     */
    lateinit var item: BodyCompositionListItem

    private val circle: CircleView = view.findViewById(R.id.circle)
    private val name: TextView = view.findViewById(R.id.name)
    private val value: TextView = view.findViewById(R.id.value)

    init {
        // Set once, when the holder is created, not on each bind.
        itemView.setOnClickListener(ViewClickDispatcher(this, 1))
    }

    fun bind(item: BodyCompositionListItem, nameText: String) {
        this.item = item
        circle.fillColor = item.color
        name.text = nameText
        value.text = item.valueText
    }
}
