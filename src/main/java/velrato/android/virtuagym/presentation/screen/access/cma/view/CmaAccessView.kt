package velrato.android.virtuagym.presentation.screen.access.cma.view

import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessView

/** The sign-in screen when it signs in through the club's OAuth server. */
interface CmaAccessView : AccessView {

    /**
     * Shows a sign-in failure as text to the member.
     */
    fun showError(message: String)
}
