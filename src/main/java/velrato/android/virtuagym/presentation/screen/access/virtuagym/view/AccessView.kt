package velrato.android.virtuagym.presentation.screen.access.virtuagym.view

import velrato.android.common.presentation.google.smartlock.view.GoogleSmartLockView

/** The sign-in screen: it shows the loader while signing in and the login error when it fails. */
interface AccessView : GoogleSmartLockView {

    fun showLoader()

    fun hideLoader()

    fun showLoginError(message: String)

    /**
     * Used when no answer came; every other failure goes through showLoginError.
     */
    fun showNetworkError()
}
