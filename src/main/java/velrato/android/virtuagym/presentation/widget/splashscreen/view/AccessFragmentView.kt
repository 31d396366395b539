package velrato.android.virtuagym.presentation.widget.splashscreen.view

/** The splash screen's sign-in part. */
interface AccessFragmentView {

    fun onLoggedIn()

    fun showError(message: String)
}
