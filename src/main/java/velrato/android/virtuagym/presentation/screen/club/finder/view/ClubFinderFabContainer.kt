package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** Holds the club finder's search fab; it slides above the footer while the footer is up. */
class ClubFinderFabContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Where the layout put the fab. */
    var fabBaseY: Float = 0f
        private set

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // top is relative to the parent, the same frame View.Y uses, so toOriginal puts the fab
        // back where the layout placed it.
        fabBaseY = top.toFloat()
    }

    fun createSlideAnimator(y: Float): Animator = ObjectAnimator.ofFloat(this, View.Y, y)

    /**
     * A new animator on each read, aimed at the latest layout position.
     */
    val toOriginal: Animator
        get() = createSlideAnimator(fabBaseY)
}
