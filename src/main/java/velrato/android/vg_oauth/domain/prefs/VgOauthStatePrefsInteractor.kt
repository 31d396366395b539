package velrato.android.vg_oauth.domain.prefs

import android.content.Context
import android.net.Uri
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.connectivity.ConnectionBuilder
import velrato.android.common.data.api.ApiSettings
import java.net.HttpURLConnection
import java.net.URL

/** Keeps the OAuth AuthState (AppAuth) in its own shared preferences file. */
class VgOauthStatePrefsInteractor(private val context: Context) {

    /** The saved state, or an empty one when none was saved. */
    fun getAuthState(): AuthState {
        // No saved JSON gives a fresh AuthState; stored JSON that doesn't parse makes
        // jsonDeserialize throw JSONException.
        val json = prefs().getString(KEY_AUTH_STATE, null) ?: return AuthState()
        return AuthState.jsonDeserialize(json)
    }

    fun saveAuthState(state: AuthState) {
        // apply() writes in the background. The access token is also copied into ApiSettings for
        // API requests; a state without a token leaves ApiSettings' earlier token in place.
        prefs().edit().putString(KEY_AUTH_STATE, state.jsonSerializeString()).apply()
        state.accessToken?.let { ApiSettings.setAccessToken(it, context) }
    }

    /** AppAuth's service for the token requests. */
    fun createAuthorizationService(): AuthorizationService = AuthorizationService(
        context,
        AppAuthConfiguration.Builder().setConnectionBuilder(ConnectionBuilder { uri: Uri ->
            URL(uri.toString()).openConnection() as HttpURLConnection
        }).build()
    )

    /** The token endpoint sits beside the API, at <API host>/oauth/token; authorization at /oauth/authorize. */
    fun serviceConfiguration(): AuthorizationServiceConfiguration {
        // path() replaces any path of the base URL: a base of host/api/v1 becomes host/oauth.
        val root = Uri.parse(ApiSettings.getBaseUrl(context)).buildUpon().path("oauth").build()
        return AuthorizationServiceConfiguration(
            root.buildUpon().appendPath("authorize").build(),
            root.buildUpon().appendPath("token").build()
        )
    }

    /**
     * MODE_PRIVATE: the file is readable by this app only.
     */
    private fun prefs() = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        const val PREFS_NAME = "vg_oauth_state"
        const val KEY_AUTH_STATE = "auth_state"

        // Takes the application context, so no Activity is held by the interactor.
        @JvmStatic
        fun create(context: Context): VgOauthStatePrefsInteractor = VgOauthStatePrefsInteractor(context.applicationContext)
    }
}
