package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** The end of the club finder's opening animation: the list is up. */
class ClubFinderAnimatorHandlerPlayOpeningAnimationListener(
    val handler: ClubFinderAnimatorHandler
) : AnimatorListenerAdapter() {

    /**
     * Also runs on cancel, so the state becomes LIST either way.
     */
    override fun onAnimationEnd(animation: Animator) {
        ClubFinderStateHandler.state.transitionTo(ClubFinderStateHandler.LIST)
    }
}
