/*
 * Exercises sign-in on the access screen against a stub backend seeded inline with one user, an
 * authorization code, a club with feature settings and a body metric. Tests cover password login,
 * the credential save step of GoogleSmartLockPresenter, login errors shown by AccessPresenter and
 * CoachingAccessPresenter, and the token exchange of the OAuth presenter. Each sign-in path is
 * confirmed by waiting until the home screen is started, then reading the stored user id, the user
 * repository and preferences. Backend replies arrive off the main thread, so waitFor alternates
 * looper draining with short sleeps.
 */
package velrato.android.virtuagym.presentation.screen.access.virtuagym.view

import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.ResponseTypeValues
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.presentation.google.smartlock.presenter.GoogleSmartLockPresenter
import velrato.android.common.presentation.google.smartlock.view.GoogleSmartLockView
import velrato.android.common.domain.UserDetails
import velrato.android.vg_oauth.domain.prefs.VgOauthStatePrefsInteractor
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.presentation.screen.coach.access.presenter.CoachingAccessPresenter
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class AccessActivityTest {

    private lateinit var store: BackendStore
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        store = BackendStore()
        store.loadSeed(
            """{"users": [{"id": 7, "username": "ann", "email": "ann@example.com", "password": "secret", "firstname": "Ann"}],
              "oauth_codes": [{"code": "c-7", "user_id": 7}], "clubs": [{"id": 4, "timestamp_edit": 1}], "memberships": [{"user_id": 7, "club_id": 4}],
              "club_app_settings": [{"club_id": 4, "settings": {"feature.nutrition": "1", "feature.body_composition": "1"}}],
              "body_metrics": [{"id": 1, "user_id": 7, "type": "fat", "value": 25.0, "timestamp": 100}]}"""
        )
        server = BackendServer(store).start()
        ApiSettings.setBaseUrl(ApplicationProvider.getApplicationContext<VelratoAppBase>(), server.baseUrl)
        // Clearing the stored credentials and the saved credential list resets shared static
        // state, since a new access screen prefills its inputs from saved credentials.
        ApiSettings.clearCredentials()
        Auth.CredentialsApi.saved.clear()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Polls up to 400 times with 25 ms sleeps, draining the main looper before each check so
     * posted callbacks run; throws AssertionError on timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /**
     * Peeks at the next started activity without removing it, so it can be polled repeatedly;
     * false while none has been started.
     */
    private fun startedHome(activity: AccessActivity): Boolean =
        shadowOf(activity).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name

    @Test
    fun signsInSavesTheCredentialsInSmartLockAndTheNextScreenReadsThem() {
        val activity = Robolectric.buildActivity(AccessActivity::class.java).setup().get()
        activity.usernameInput.setText("ann")
        activity.passwordInput.setText("secret")
        activity.findViewById<View>(velrato.android.virtuagym.pro.kaisacoaching.R.id.access_login_button).performClick()
        // Login completes only after the backend reply, hence the wait instead of an immediate
        // check.
        waitFor { startedHome(activity) }
        assertEquals(7L, VelratoAppBase.prefs.getLong(UserDetails.USER_ID, 0L))
        assertEquals(7L, ApplicationProvider.getApplicationContext<VelratoAppBase>().component.userRepository().user!!.id)
        assertTrue(activity.isFinishing)
        // The seeded membership links user 7 to club 4, whose id and app settings are stored under
        // the primary_club prefix.
        assertEquals(4L, VelratoAppBase.prefs.getLong("primary_club.id", 0L))
        assertTrue(VelratoAppBase.prefs.getBoolean("primary_club.feature.nutrition", false))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get().window.decorView
        // Collects views whose text matches into a fresh list on each call and reports whether any
        // matched.
        fun shows(text: String) = ArrayList<View>().also { home.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        // Both home entries depend on the club's feature settings, so the wait covers their
        // asynchronous load.
        waitFor { shows("Nutrition history") && shows("Body composition") }

        // A fresh access screen must prefill both inputs from the credential saved during the
        // login above.
        val next = Robolectric.buildActivity(AccessActivity::class.java).setup().get()
        assertEquals("ann", next.usernameInput.text.toString())
        assertEquals("secret", next.passwordInput.text.toString())
    }

    @Test
    fun aSaveThatNeedsNoResolutionTellsTheViewItFinished() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var finished = false
        val smartLock = GoogleSmartLockPresenter()
        smartLock.initialize(object : GoogleSmartLockView {
            override fun getHostActivity() = host
            override fun onCredentialSelected(credential: Credential) {}
            override fun onCredentialSaveFinished() { finished = true }
        })
        // No wait follows, so the finished callback must fire during saveCredential itself.
        smartLock.saveCredential("ann", "secret")
        assertTrue(finished)
    }

    @Test
    fun aWrongPasswordShowsTheLoginErrorAndDropsTheSmartLockCredential() {
        val activity = Robolectric.buildActivity(AccessActivity::class.java).setup().get()
        // Saves a credential first so the test can see that the failed login removes it.
        activity.presenter.googleSmartLockPresenter.saveCredential("ann", "old")
        waitFor { Auth.CredentialsApi.saved.isNotEmpty() }
        activity.presenter.googleSmartLockPresenter.requestCredentials()
        activity.presenter.login("ann", "old")
        waitFor { activity.loginError.text.isNotEmpty() }
        assertEquals("The username or password is wrong.", activity.loginError.text.toString())
        assertTrue(Auth.CredentialsApi.saved.isEmpty())

        // A 500 error yields a message that includes the server's text, unlike the wrong-password
        // message above.
        AccessPresenter.handleLoginError(activity.presenter, HttpError(500, "Server down"))
        assertEquals("Signing in failed: Server down", activity.loginError.text.toString())

        // The coaching presenter reuses the activity's navigator and access requester, so its
        // error lands in the same loginError view.
        val coach = CoachingAccessPresenter(activity, activity.presenter.navigator, activity.presenter.accessRequester)
        // Clearing the text first lets the wait below detect the new message.
        activity.loginError.text = ""
        coach.login("ann", "nope")
        waitFor { activity.loginError.text.isNotEmpty() }
        assertEquals("The username or password is wrong.", activity.loginError.text.toString())
    }

    @Test
    fun theTokenResponseIsSavedAsAuthStateAndSignsTheUserIn() {
        val activity = Robolectric.buildActivity(AccessActivity::class.java).setup().get()
        val cma = activity.cmaAccessPresenter
        // The request is built from the stored service configuration so the token exchange derived
        // from it carries the seeded code c-7.
        val request = AuthorizationRequest.Builder(
            cma.vgOauthStatePrefsInteractor.serviceConfiguration(), "app", ResponseTypeValues.CODE, Uri.parse("app:/oauth")
        ).build()
        // Skips the browser step by handing the presenter a token exchange request for the seeded
        // code directly.
        cma.performTokenRequest(AuthorizationResponse.Builder(request).setAuthorizationCode("c-7").build().createTokenExchangeRequest())
        waitFor { startedHome(activity) }
        assertEquals(7L, VelratoAppBase.prefs.getLong(UserDetails.USER_ID, 0L))
        assertEquals(7L, ApplicationProvider.getApplicationContext<VelratoAppBase>().component.userRepository().user!!.id)
        // The auth state read back through the interactor must hold an access token after the
        // exchange.
        assertNotNull(VgOauthStatePrefsInteractor.create(activity).getAuthState().accessToken)
    }
}
