package velrato.android.features.progress.presentation.screen.selector.view

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import velrato.android.features.progress.presentation.screen.selector.model.BodyMetricsListItem
import java.util.Collections

/** Reorders the picked metrics by dragging up and down; a picked row can't be dropped among the unpicked ones, which keep their place. */
class BodyMetricsDragHelper(private val adapter: BodyMetricsAdapter) : ItemTouchHelper.Callback() {

    /**
     * Drags only start from a row's handle, through startDrag.
     */
    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val item = adapter.items.getOrNull(viewHolder.bindingAdapterPosition) as? BodyMetricsListItem
        // Only picked rows can be dragged; an unknown position finds no item and gives no flags.
        val dragFlags = if (item?.isSelected == true) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return move(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
    }

    /** Moves the row at from to to, when both rows are picked metrics. */
    fun move(from: Int, to: Int): Boolean {
        val target = adapter.items.getOrNull(to) as? BodyMetricsListItem
        // From is -1 when the row's position is unknown; refusing unpicked targets keeps the
        // picked rows above the others.
        if (from < 0 || target == null || !target.isSelected) return false
        // A swap leaves the other rows in place only when from and to are neighbours.
        Collections.swap(adapter.items, from, to)
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
