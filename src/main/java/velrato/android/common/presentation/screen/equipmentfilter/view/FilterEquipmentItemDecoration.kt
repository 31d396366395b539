package velrato.android.common.presentation.screen.equipmentfilter.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class FilterEquipmentItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    private val spanCount = 3

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // Assumes a three-column grid; spanCount must match the layout manager.
        val column = position % spanCount
        // With spacing 30, oneThirdSpacing is 10 and twoThirdsSpacing is 20: outer columns get 30 on the outer
        // side and 10 inside, the middle column 20 on each side, so each column gets 40 in total.
        val oneThirdSpacing = (1f / spanCount) * spacing
        val twoThirdsSpacing = (2f / spanCount) * spacing

        // Only the first row gets top spacing; bottom spacing on every row sets the gap between
        // rows.
        if (position < spanCount) {
            outRect.top = spacing
        }
        outRect.bottom = spacing

        if (column == 0) {
            outRect.left = spacing
            outRect.right = oneThirdSpacing.roundToInt()
        }
        else if (column == spanCount - 1) {
            outRect.left = oneThirdSpacing.roundToInt()
            outRect.right = spacing
        }
        else {
            outRect.right = twoThirdsSpacing.roundToInt()
            outRect.left = twoThirdsSpacing.roundToInt()
        }
    }
}
