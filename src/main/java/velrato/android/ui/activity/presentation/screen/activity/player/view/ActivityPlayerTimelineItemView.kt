package velrato.android.ui.activity.presentation.screen.activity.player.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout

/** One slot of the player's timeline: a single activity's image, or the images of a group (superset) side by side. */
@SuppressLint("ViewConstructor")
class ActivityPlayerTimelineItemView(context: Context, val listener: ActivityPlayerTimelineView.ItemListener) : LinearLayout(context) {

    init {
        orientation = HORIZONTAL
    }

    /** Marks child childIndex current when this slot is the current one; every other image is not. */
    fun setAsCurrentActivity(childIndex: Int, isCurrent: Boolean) {
        // Children that are not images are skipped. With isCurrent false, every image in the slot
        // is dimmed.
        for (i in 0 until childCount) {
            (getChildAt(i) as? ActivityPlayerTimelineItemImage)?.setCurrent(isCurrent && i == childIndex)
        }
    }
}
