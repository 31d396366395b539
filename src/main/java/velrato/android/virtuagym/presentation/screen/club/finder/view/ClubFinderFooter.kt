package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** The club finder's footer ("no clubs found"): it slides up from below the screen's bottom edge when no club matched and back down when the list returns. */
class ClubFinderFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * Translation 0 is the footer's laid-out place.
     */
    val slideUpAnimator: Animator
        get() = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f)

    /**
     * measuredHeight is read when the animator is made; before the first measure it is 0, so the
     * footer would not move.
     */
    val slideDownAnimator: Animator
        get() = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, measuredHeight.toFloat())
}
