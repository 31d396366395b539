/*
 * Shows a playlist of activities as a horizontal strip of thumbnail containers, with an "n/total"
 * title and a checkmark button. setupTimeline builds the strip once. Each image of a group
 * activity is added to the same container until a non-group activity's image closes it.
 * currentIndex, currentGroupIndex and currentChildIndex locate the current entry. setupTimeline
 * and updateCurrentActivity recompute these indices, scroll to the entry once layout has run, and
 * refresh the title. setupTimeline must run first, because both listeners are lateinit and
 * createItemView reads itemListener.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.highContrastRipple
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.visible
import velrato.android.features.ui.activity.databinding.ViewActivityPlayerTimelineBinding
import velrato.android.ui.activity.presentation.screen.activity.player._page.model.ActivityPlaylistItem
import velrato.android.virtuagym.pro.kaisacoaching.R

class ActivityPlayerTimelineView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * The binding is inflated without attaching, and its root is added on first access.
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from one
     * thread.
     */
    private val binding: ViewActivityPlayerTimelineBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewActivityPlayerTimelineBinding.inflate(LayoutInflater.from(context), this, false).also {
            addView(it.root)
        }
    }

    private lateinit var listener: Listener
    private lateinit var itemListener: ItemListener
    private var currentIndex = 0
    private var activityInfos: List<ActivityInfo> = ArrayList()
    private var isGrouped = false
    /**
     * Both stay -1 until a current entry is found. currentChildIndex is only set when the entry
     * sits in a multi-image container.
     */
    private var currentGroupIndex = -1
    private var currentChildIndex = -1

    /**
     * In grouped mode the target x is the container's x plus the current child's x inside it;
     * otherwise the container of the item at currentIndex, after the leading empty one, is used.
     * Scrolling stops one item size plus keyline1 short, so the previous item stays visible.
     */
    private fun scrollToCurrentItem() {
        val offset = if (isGrouped) {
            val currentView = binding.activityList.getChildAt(currentGroupIndex)
            var offset = currentView.x
            if (currentView is ActivityPlayerTimelineItemView && currentView.childCount > 1) {
                offset += currentView.getChildAt(currentChildIndex).x
            }
            offset
        } else {
            // The +1 skips the leading empty container. This matches the list only when every
            // container holds one image, which is the non-grouped case.
            binding.activityList.getChildAt(currentIndex + 1).x
        }

        val itemSize = resources.getDimensionPixelSize(R.dimen.timeline_item_size)
        val keyline1Size = resources.getDimensionPixelSize(R.dimen.keyline1)

        val scrollOffset = itemSize + keyline1Size

        // For example, with a 48 px item, a 16 px keyline and a target at x=300, the strip scrolls
        // to 236.
        binding.scrollView.smoothScrollTo(offset.toInt() - scrollOffset, 0)
    }

    fun setupTimeline(
        listener: Listener,
        itemListener: ItemListener,
        activityInfos: List<ActivityInfo>,
        current: ActivityPlaylistItem
    ) {
        this.listener = listener
        this.itemListener = itemListener
        this.activityInfos = activityInfos
        // Children are built only on the first call. Later calls replace the listeners and infos
        // but keep the existing containers.
        if (binding.activityList.childCount == 0) {

            val containers = ArrayList<ActivityPlayerTimelineItemView>()
            // An empty leading container occupies index 0, so real containers start at index 1, as
            // groupCounter assumes.
            containers.add(createItemView())

            var groupCounter = 1 // index 0 is the leading item view added above
            var itemView = createItemView()

            activityInfos.forEachIndexed { i, info ->
                val isCurrent = current.activityInfo == info
                if (isCurrent) {
                    currentIndex = i
                    currentGroupIndex = groupCounter
                }

                val image = ActivityPlayerTimelineItemImage(itemView.context, info, itemView.listener)
                image.showImage(info.activityDefinition.timelineImageUrl.value, isCurrent)
                itemView.addView(image)
                // For group A, group B and then plain C, all three images land in one container
                // and C closes it. If B is current, currentChildIndex is 1 and currentGroupIndex
                // is 1.
                if (info.activity!!.isGroup || itemView.childCount > 1) {
                    isGrouped = true
                    if (isCurrent) {
                        currentChildIndex = itemView.childCount - 1
                        itemView.setAsCurrentActivity(currentChildIndex, true)
                    }
                }
                if (!info.activity!!.isGroup) {
                    containers.add(itemView)
                    itemView = createItemView()
                    groupCounter++
                }
            }

            // Containers are attached only after the loop, so the index math above uses the
            // containers list, not the view's children.
            containers.forEach { binding.activityList.addView(it) }
        }
        // Posting defers the scroll until the children have been laid out and their x positions
        // are valid.
        binding.activityList.post {
            this.scrollToCurrentItem()
        }
        updateTitle()
    }

    fun setCheckmarkUndone(context: Context) {
        binding.checkmarkButton.visible()
        binding.checkmarkButton.setImageResource(R.drawable.ic_undone_outline_circle)
        binding.checkmarkButton.setColorFilter(ContextCompat.getColor(context, R.color.neutral), PorterDuff.Mode.SRC_ATOP)
    }

    fun setCheckmarkDone(context: Context) {
        binding.checkmarkButton.visible()
        binding.checkmarkButton.setImageResource(R.drawable.ic_done_outline_circle)
        binding.checkmarkButton.setColorFilter(ContextCompat.getColor(context, R.color.positive), PorterDuff.Mode.SRC_ATOP)
    }

    fun updateCurrentActivity(currentActivity: ActivityPlaylistItem) {
        // This repeats setupTimeline's grouping so the indices line up with the containers built
        // there.
        var groupCounter = 1 // index 0 is the leading item view
        var itemCounter = 0
        activityInfos.forEachIndexed { i, info ->
            val isCurrent = currentActivity.activityInfo == info
            // itemCounter is the 1-based position inside the open container. It resets after a
            // non-group image closes that container.
            itemCounter++
            if (isCurrent) {
                currentIndex = i
                currentGroupIndex = groupCounter
                if (info.activity!!.isGroup || itemCounter > 1) {
                    currentChildIndex = itemCounter - 1
                }
            }
            if (!info.activity!!.isGroup) {
                itemCounter = 0
                groupCounter++
            }
        }

        var index = 0
        binding.activityList.children.forEach {
            if (it is ActivityPlayerTimelineItemView) {
                // A single-image container has only child 0, so the group-wide currentChildIndex
                // applies only to multi-image containers.
                val childIndex = if (it.childCount > 1) {
                    currentChildIndex
                } else {
                    0
                }
                // index counts every child, including the leading container, so it compares
                // directly with currentGroupIndex.
                it.setAsCurrentActivity(childIndex, currentGroupIndex == index)
            }
            index++
        }

        binding.activityList.post {
            this.scrollToCurrentItem()
        }

        updateTitle()
    }

    fun updateTitle() {
        val fixedTitle = resources.getString(R.string.challenge_tab_activity)
        // The counter is 1-based: currentIndex 2 with five infos shows "3/5".
        val activityCounter = currentIndex + 1
        val totalSizeCounter = activityInfos.size
        binding.timelineTitle.text = "$fixedTitle $activityCounter/$totalSizeCounter"
    }

    fun setCheckMarkClickable(isClickable: Boolean) {
        binding.checkmarkButton.isClickable = isClickable
        if (isClickable) {
            binding.checkmarkButton.highContrastRipple()
        } else {
            // Clearing the background removes the ripple set in the clickable branch.
            binding.checkmarkButton.background = null
        }
    }

    /**
     * This reads itemListener, so calling it before setupTimeline throws an
     * UninitializedPropertyAccessException.
     */
    fun createItemView(): ActivityPlayerTimelineItemView = ActivityPlayerTimelineItemView(context, this.itemListener)

    fun hideCheckmark() {
        binding.checkmarkButton.gone()
    }

    fun setupCheckmarkClick() {
        binding.checkmarkButton.onClick {
            // listener is read at click time, so a click before setupTimeline has assigned it
            // throws.
            listener.onCheckmarkClick()
        }
    }

    interface Listener {
        fun onCheckmarkClick()
    }

    interface ItemListener {
        fun onItemClick(info: ActivityInfo)
    }
}
