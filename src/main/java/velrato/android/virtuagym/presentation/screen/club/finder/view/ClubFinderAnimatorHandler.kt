package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.ClubFinderList

/** Animates the club finder's panels: the opening (the club finder's UiActionRunnable case 0: the list to the top) and, after each load, the list or the empty footer with the search fab above it (ui.dispatch.UiActionRunnable case 1). */
class ClubFinderAnimatorHandler {

    var activity: ClubFinderActivity? = null
    var listLayout: ClubFinderList? = null
    var footer: ClubFinderFooter? = null
    var fabContainer: ClubFinderFabContainer? = null

    /**
     * Must run before playOpeningAnimation or animateForItems, which read these fields through !!.
     */
    fun attach(activity: ClubFinderActivity, listLayout: ClubFinderList, footer: ClubFinderFooter, fabContainer: ClubFinderFabContainer) {
        this.activity = activity
        this.listLayout = listLayout
        this.footer = footer
        this.fabContainer = fabContainer
    }

    fun playOpeningAnimation() {
        // The shared state is OPENING from here until an animation listener moves it on.
        ClubFinderStateHandler.state.transitionTo(ClubFinderStateHandler.OPENING)
        listLayout!!.post(UiActionRunnable(this, 0))
    }

    fun animateForItems() {
        activity!!.window.decorView.post(ui.dispatch.UiActionRunnable(1, activity, this))
    }

    /** Moves the shared state on when the animation ends. */
    class StateChangeListener(val state: Int) : AnimatorListenerAdapter() {
        /**
         * Also runs when the animation is cancelled, so the state still moves on.
         */
        override fun onAnimationEnd(animation: Animator) {
            ClubFinderStateHandler.state.transitionTo(state)
        }
    }
}
