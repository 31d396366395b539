/*
 * Stacks the front and back muscle images in one FrameLayout and keeps exactly one visible.
 * showFrontSide and showBackSide swap their visibility, and the presenter, built with this view as
 * its View, decides which to call. A tap anywhere on the layout goes to ActionClickListener case 6
 * with this view.
 */
package velrato.android.ui.activity.presentation.widget.musclegroup.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import velrato.android.ui.activity.presentation.widget.musclegroup.presenter.RotatingSelectMuscleGroupPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener

/** The muscle figure, front or back. */
class RotatingSelectMuscleGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), RotatingSelectMuscleGroupPresenter.View {

    /**
     * This is initialised before frontSide and backSide exist, so the presenter's constructor must
     * not call showFrontSide or showBackSide.
     */
    val presenter = RotatingSelectMuscleGroupPresenter(this)

    val frontSide = ImageView(context).apply { setImageResource(R.drawable.ic_muscles_front) }
    val backSide = ImageView(context).apply { setImageResource(R.drawable.ic_muscles_back) }

    init {
        addView(frontSide)
        addView(backSide)
        // The view starts on the front with the back GONE, which matches the presenter's
        // isBackSideShown default of false.
        showFrontSide()
        setOnClickListener(ActionClickListener(this, 6))
    }

    override fun showFrontSide() {
        frontSide.visibility = View.VISIBLE
        backSide.visibility = View.GONE
    }

    override fun showBackSide() {
        frontSide.visibility = View.GONE
        backSide.visibility = View.VISIBLE
    }
}
