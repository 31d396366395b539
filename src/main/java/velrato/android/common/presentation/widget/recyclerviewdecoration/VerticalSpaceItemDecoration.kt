package velrato.android.common.presentation.widget.recyclerviewdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts [space] pixels below every item; below the last one only when [spaceAfterLast]. */
class VerticalSpaceItemDecoration(
    private val space: Int,
    private val spaceAfterLast: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val isLast = position == state.itemCount - 1
        if (!isLast || spaceAfterLast) {
            outRect.bottom = space
        }
    }
}
