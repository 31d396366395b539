package velrato.android.virtuagym.presentation.widget.splashscreen.presenter

import android.content.Context
import net.openid.appauth.AuthorizationService
import velrato.android.common.presentation.base.Presenter
import velrato.android.vg_oauth.domain.prefs.VgOauthStatePrefsInteractor
import velrato.android.virtuagym.presentation.widget.splashscreen.view.AccessFragmentView

/** The splash screen's OAuth sign-in: the token response (ListenerDispatcher, any case but 3) is saved as the AuthState and the view is told the user is logged in. */
class AccessFragmentPresenter(
    val context: Context,
    val view: AccessFragmentView,
) : Presenter() {

    /**
     * Built on first use, so the prefs interactor and the service are only created once sign-in
     * needs them.
     */
    val authorizationService: AuthorizationService by lazy {
        VgOauthStatePrefsInteractor.create(context).createAuthorizationService()
    }
}
