package velrato.android.common.data.api

import android.content.Context
import android.util.Base64
import velrato.android.common.VelratoAppBase

/** The API address and the signed-in credentials, kept in their own shared preferences file. */
object ApiSettings {
    const val PREFS_NAME = "api_settings"
    const val KEY_BASE_URL = "api_base_url"
    const val KEY_AUTHORIZATION = "api_authorization"

    /** Used when no base URL has been stored: port 8080 on this host. */
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/api/"

    /**
     * Private to the app, kept apart from the app-wide preferences.
     */
    private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Always ends with "/", as Retrofit requires of a base URL. */
    @JvmStatic
    @JvmOverloads
    fun getBaseUrl(context: Context = VelratoAppBase.context): String {
        val url = prefs(context).getString(KEY_BASE_URL, null) ?: DEFAULT_BASE_URL
        // For example, a stored ".../api" is returned as ".../api/".
        return if (url.endsWith("/")) url else "$url/"
    }

    @JvmStatic
    fun setBaseUrl(context: Context, baseUrl: String) {
        // Stored as given; the trailing slash is added only on read.
        prefs(context).edit().putString(KEY_BASE_URL, baseUrl).apply()
    }

    /** The Authorization header value sent with every API call, or null when nobody is signed in. */
    @JvmStatic
    @JvmOverloads
    fun getAuthorization(context: Context = VelratoAppBase.context): String? =
        prefs(context).getString(KEY_AUTHORIZATION, null)

    @JvmStatic
    @JvmOverloads
    fun setCredentials(username: String, password: String, context: Context = VelratoAppBase.context) {
        // NO_WRAP keeps the token on one line, because a line break would break the header. For
        // example, "a" and "b" give "Basic YTpi".
        val token = Base64.encodeToString("$username:$password".toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        prefs(context).edit().putString(KEY_AUTHORIZATION, "Basic $token").apply()
    }

    @JvmStatic
    @JvmOverloads
    fun clearCredentials(context: Context = VelratoAppBase.context) {
        // Once removed, getAuthorization returns null and the interceptor adds no header.
        prefs(context).edit().remove(KEY_AUTHORIZATION).apply()
    }

    /** Signs the API calls in with an OAuth access token instead of Basic credentials. */
    @JvmStatic
    @JvmOverloads
    fun setAccessToken(accessToken: String, context: Context = VelratoAppBase.context) {
        // There is one authorization value, so this replaces any Basic credentials.
        prefs(context).edit().putString(KEY_AUTHORIZATION, "Bearer $accessToken").apply()
    }
}
