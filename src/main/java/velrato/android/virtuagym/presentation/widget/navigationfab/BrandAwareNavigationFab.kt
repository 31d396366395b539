/*
 * Floating action button that takes its fill from the injected accent color, rotates and darkens
 * when its menu opens, and places a NavigationFabItemHolder next to itself in a parent group.
 * attachToGroup must run before showItems, because showItems uses the lateinit holder that only
 * attachToGroup creates and would otherwise throw. showItems passes the items and listener to the
 * holder, then starts the rotation and the tint fade, which both last 200 ms.
 */
package velrato.android.virtuagym.presentation.widget.navigationfab

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.floatingactionbutton.FloatingActionButton
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.setTintColor
import velrato.android.common.presentation.color.ColorConverter
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationItem
import velrato.android.virtuagym.pro.kaisacoaching.R
import javax.inject.Inject

class BrandAwareNavigationFab(context: Context, attr: AttributeSet) : FloatingActionButton(context, attr) {

    @Inject
    lateinit var accentColor: AccentColor
    private lateinit var navigationFabItemHolder: NavigationFabItemHolder

    init {
        // Injection is skipped in the layout editor preview, so accentColor stays unset there.
        if (!isInEditMode) {
            Injector.viewComponent(this).inject(this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Tint, ripple and icon are applied each time the button is attached, so it follows the
        // current accent color and animateTint's color stays until the next animation.
        backgroundTintList = ColorStateList.valueOf(accentColor.getColor())
        rippleColor = ColorConverter.withAlpha(Color.WHITE, 25)
        val fabIcon = AppCompatResources.getDrawable(this.context, R.drawable.ic_plus_rounded)!!
        // mutate gives this button its own drawable state, so the white tint does not reach other
        // users of the same cached resource; the !! throws if the resource cannot be loaded.
        fabIcon.mutate().setTintColor(Color.WHITE)
        setImageDrawable(fabIcon)
    }

    fun animateTint (reversed: Boolean) {
        // reversed fades from the accent color to black, otherwise from black back to the accent;
        // each frame replaces the whole tint list, so every state shows the same color.
        var start = accentColor.getColor()
        var end = Color.BLACK
        if (!reversed) {
            start = Color.BLACK
            end = accentColor.getColor()
        }
        ValueAnimator.ofObject(ArgbEvaluator(), start, end).apply {
            duration = 200
            addUpdateListener {
                backgroundTintList = ColorStateList.valueOf(it.animatedValue as Int)
                invalidate()
            }
            start()
        }
    }

    fun startRotation (from: Float, to: Float) {
        val rotate = RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.interpolator = AccelerateInterpolator(1.5f)
        rotate.duration = 200
        // fillAfter keeps the end angle, e.g. 135 degrees from showItems, after the animation
        // finishes.
        rotate.fillAfter = true
        animation = rotate
    }

    fun attachToGroup(group: ViewGroup, iconSize: Int) {
        // Only the first call has any effect; later calls are ignored even with a different group.
        if (!::navigationFabItemHolder.isInitialized) {
            navigationFabItemHolder = NavigationFabItemHolder(context, iconSize)
            // The holder is inserted before the last child, e.g. at index 2 of 3, or at the end of
            // an empty group, since index -1 appends; bringing the holder and then this button to
            // the front leaves the button drawn above the holder.
            group.addView(
                navigationFabItemHolder,
                group.childCount - 1,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            navigationFabItemHolder.bringToFront()
            navigationFabItemHolder.elevation = resources.getDimension(R.dimen.toolbar_elevation)
            bringToFront()
        }
    }

    fun showItems(items: ArrayList<NavigationItem>, listener: NavigationFabItemHolder.Listener) {
        navigationFabItemHolder.setNavigationItems(items, listener)
        clearAnimation()
        startRotation(0f,135f)
        animateTint(true)
    }
}
