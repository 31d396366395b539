package velrato.android.ui.activity.presentation.widget.musclegroup.presenter

import velrato.android.common.presentation.base.Presenter

/** Which side of the muscle figure is shown; a tap on the figure flips it (ActionClickListener case 6). */
class RotatingSelectMuscleGroupPresenter(val view: View) : Presenter() {

    interface View {
        fun showFrontSide()
        fun showBackSide()
    }

    /**
     * Starts false to match the view, which shows the front side first.
     */
    var isBackSideShown: Boolean = false
}
