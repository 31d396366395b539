/*
 * Draws one activity's thumbnail on the player timeline. init fixes its size and sends taps to the
 * listener with info, showImage loads the picture, and setCurrent marks whether it is the current
 * activity.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.pro.kaisacoaching.R

/** One activity's thumbnail on the player's timeline; a tap reports its activity. */
@SuppressLint("ViewConstructor")
class ActivityPlayerTimelineItemImage(
    context: Context,
    val info: ActivityInfo,
    listener: ActivityPlayerTimelineView.ItemListener
) : ImageView(context) {

    init {
        // A square of timeline_item_size, cropped to fill.
        val size = resources.getDimensionPixelSize(R.dimen.timeline_item_size)
        layoutParams = LinearLayout.LayoutParams(size, size)
        scaleType = ScaleType.CENTER_CROP
        setOnClickListener { listener.onItemClick(info) }
    }

    /** The current activity is shown in full, the others dimmed. */
    fun showImage(url: String, isCurrent: Boolean) {
        setCurrent(isCurrent)
        val builder = (context.applicationContext as VelratoAppBase).component.imageLoader
            .load(url.takeIf { it.isNotEmpty() }, ImageQualityPath.ACTIVITY_EQUIPMENT_600_600)
        builder.errorImage(R.drawable.ic_kettlebell)
        builder.into(this)
    }

    fun setCurrent(isCurrent: Boolean) {
        // The selected state lets drawable selectors follow it; the alpha halves for the others.
        isSelected = isCurrent
        alpha = if (isCurrent) 1f else 0.5f
    }
}
