package velrato.android.virtuagym.presentation.screen.access.cma.presenter

import net.openid.appauth.TokenRequest
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.ListenerDispatcher
import net.openid.appauth.AuthorizationService
import velrato.android.common.presentation.base.Presenter
import velrato.android.vg_oauth.domain.prefs.VgOauthStatePrefsInteractor
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessView
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter

/** Signs in through the OAuth server: the token response (ListenerDispatcher case 3) is saved as the AuthState, then accessPresenter continues the login. */
class CmaAccessPresenter(
    val view: CmaAccessView,
    val accessPresenter: AccessPresenter,
    val vgOauthStatePrefsInteractor: VgOauthStatePrefsInteractor,
) : Presenter() {

    /**
     * Built by the prefs interactor the first time it is used.
     */
    val authorizationService: AuthorizationService by lazy { vgOauthStatePrefsInteractor.createAuthorizationService() }

    fun performTokenRequest(request: TokenRequest) {
        authorizationService.performTokenRequest(request, ListenerDispatcher(this, 3))
    }

    fun onDestroy() {
        // Releases the AppAuth service; it must not be used after this.
        authorizationService.dispose()
    }
}
