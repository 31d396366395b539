/*
 * Paints the divider in onDraw, spanning the list's width inside its padding and starting at each
 * visible child's bottom edge.
 */
package velrato.android.virtuagym.presentation.widget.card.productscard.view

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/** Draws the divider below every credit row but the last. */
class ClubMemberCreditItemDecorator(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A null drawable draws nothing, and with fewer than two children the loop never runs.
        val divider = divider ?: return
        for (index in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(index)
            val top = child.bottom
            // An intrinsic height of -1 or 0, as for a drawable without its own size, is raised to
            // 1 pixel.
            divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight.coerceAtLeast(1))
            divider.draw(canvas)
        }
    }
}
