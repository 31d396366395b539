/*
 * Callbacks from the sign-in flow: success, or an error message.
 */
package velrato.android.virtuagym.presentation.widget.splashscreen.view

interface AccessFragmentView {

    fun onLoggedIn()

    fun showError(message: String)
}
