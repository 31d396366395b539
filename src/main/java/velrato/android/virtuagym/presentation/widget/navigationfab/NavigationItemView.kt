/*
 * Row view for one NavigationItem that injects its dependencies, inflates its binding into itself
 * and tints the icon and title with the accent color. Injection runs first in init because the
 * tinting reads accentColor. Card clicks go to a ViewClickDispatcher, and the icon gets a posted
 * UiActionRunnable. applyRoundedBackground and setViewHeight let a caller restyle or resize the
 * card after construction.
 */
package velrato.android.virtuagym.presentation.widget.navigationfab

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.gone
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.club.finder.view.UiActionRunnable
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationItem
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.ViewClickDispatcher
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.NavigationItemViewBinding
import javax.inject.Inject

class NavigationItemView(context: Context, val item: NavigationItem, val listener: NavigationFabItemHolder.Listener) : ConstraintLayout(context) {

    @Inject
    lateinit var accentColor: AccentColor
    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor
    /**
     * Inflated on first access, which happens in init, and attached to this view; NONE means no
     * locking, so it must be read only on the main thread.
     */
    private val binding: NavigationItemViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        NavigationItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        Injector.viewComponent(this).inject(this)
        binding.navigationIcon.setImageResource(item.iconId)
        binding.navigationIcon.setColorFilter(accentColor.getColor(), PorterDuff.Mode.SRC_ATOP)
        binding.navigationTitle.setTextColor(accentColor.getColor())

        // Icons that end up smaller than the minimum size are hidden once laid out
        binding.navigationIcon.post(UiActionRunnable(this, 12))
        binding.navigationTitle.text = context.getString(item.titleId)

        binding.card.setOnClickListener(ViewClickDispatcher(this, 28))
    }

    fun applyRoundedBackground() {
        binding.card.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_bottom)
        // Padding is set on this view, not on the card: the card's left, top and right padding are
        // copied, and the bottom becomes keyline1.
        setPadding(binding.card.paddingLeft,binding.card.paddingTop, binding.card.paddingRight, resources.getDimensionPixelSize(R.dimen.keyline1))
    }

    fun setViewHeight(itemHeight: Int) {
        // The cast requires the card's parent to be a ConstraintLayout; assigning the params back
        // requests a new layout with the given height in pixels.
        binding.card.layoutParams = (binding.card.layoutParams as LayoutParams).apply {
            this.height = itemHeight
        }
    }

    companion object {
        /** Hides the item's icon when it was laid out smaller than the minimum icon size. */
        @JvmStatic
        fun fixIconSize(view: NavigationItemView) {
            val minIconSize = view.resources.getDimension(R.dimen.min_navigation_icon_size)
            // Both values are pixels; a height of 0 before the first layout counts as too small
            // whenever the minimum is above zero, and nothing here shows a hidden icon again.
            if (view.binding.navigationIcon.height < minIconSize) {
                view.binding.navigationIcon.gone()
            }
        }
    }
}
