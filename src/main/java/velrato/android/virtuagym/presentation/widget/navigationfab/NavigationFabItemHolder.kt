/*
 * Builds the FAB menu's overlay: a bottom-aligned vertical list over half-transparent black whose
 * own taps go to a ViewClickDispatcher, filled by setNavigationItems with a title row and one
 * sized NavigationItemView per item.
 */
package velrato.android.virtuagym.presentation.widget.navigationfab

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import velrato.android.common.presentation.color.ColorConverter
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationItem
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.ViewClickDispatcher

/** The navigation FAB's item list: the title row and one NavigationItemView per item, over a dimmed background. */
class NavigationFabItemHolder(context: Context, val iconSize: Int) : LinearLayout(context) {

    interface Listener {
        fun onFabClicked()
        fun onItemClicked(item: NavigationItem)
    }

    /**
     * Set only by setNavigationItems; reading it earlier throws.
     */
    lateinit var listener: Listener

    init {
        orientation = VERTICAL
        gravity = Gravity.BOTTOM
        setBackgroundColor(ColorConverter.withAlpha(Color.BLACK, 128))
        setOnClickListener(ViewClickDispatcher(this, 27))
    }

    fun setNavigationItems(items: ArrayList<NavigationItem>, listener: Listener) {
        this.listener = listener
        // Clears old rows, so calling again rebuilds the list instead of appending.
        removeAllViews()
        addView(NavigationTitleView(context))
        items.forEach { item ->
            addView(NavigationItemView(context, item, listener).apply { setViewHeight(iconSize) })
        }
        (getChildAt(childCount - 1) as? NavigationItemView)?.applyRoundedBackground()
    }
}
