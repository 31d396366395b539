/*
 * Tests the privacy settings presenter against a stub backend seeded with one user's privacy
 * values, using a recording proxy as the presenter's view so tests can assert on the exact
 * sequence of view calls. Each presenter gets a NetworkDetector whose isConnected returns a fixed
 * value, which selects the online or the offline path. Loading finishes off the main thread, so
 * awaitCall polls the recorded calls while idling the main looper. The last test goes through the
 * real settings and privacy activities instead of the proxy.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.api.ApiResult
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.UserPrivacySettingsValueOption
import velrato.android.virtuagym.presentation.screen.settings.main.view.SettingsActivity
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.UserPrivacySettingsOption
import velrato.android.virtuagym.presentation.screen.settings.privacy.view.UserPrivacySettingsActivity
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class UserPrivacySettingsPresenterTest {

    private lateinit var server: BackendServer
    private lateinit var app: VelratoAppBase
    /**
     * Holds every view call as a method name plus argument list, in call order. Both the proxy and
     * awaitCall read and write it only while holding its own monitor.
     */
    private val calls = ArrayList<Pair<String, List<Any?>>>()
    /**
     * A dynamic proxy implementing the View interface. Each call is recorded, with no-argument
     * calls (null args) stored as an empty list, and every call returns Unit.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserPrivacySettingsPresenter.View::class.java)) { _, method, args ->
        synchronized(calls) { calls.add(method.name to args.orEmpty().toList()) }
        Unit
    } as UserPrivacySettingsPresenter.View

    @Before
    fun setUp() {
        val store = BackendStore()
        store.loadSeed(
            """{"users": [{"id": 7, "username": "ann", "password": "secret"}],
                "user_privacy": [{"user_id": 7, "visible_name": "full_name", "fit_profile": "everyone", "post_and_follow": "everyone",
                  "progress_pictures": "only_me", "nutrition_updates_awards": "followers", "achievements_challenges": "everyone",
                  "followers": "club_members", "activities": "everyone", "leaderboard": "visible"}]}"""
        )
        server = BackendServer(store).start()
        app = ApplicationProvider.getApplicationContext()
        ApiSettings.setBaseUrl(app, server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Polls for up to 10 s until a call with this name has been recorded. On timeout it fails with
     * the whole call list, so the message shows what did happen.
     */
    private fun awaitCall(name: String) {
        val end = System.currentTimeMillis() + 10_000
        while (synchronized(calls) { calls.none { it.first == name } }) {
            check(System.currentTimeMillis() < end) { "$name was not called: $calls" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * The detector is swapped in after the component builds the presenter and before
     * onViewVisible, so the fixed connectivity applies to the load.
     */
    private fun presenter(online: Boolean) = app.component.userPrivacySettingsPresenter(view).also {
        it.networkDetector = object : NetworkDetector(app) {
            override fun isConnected() = online
        }
    }

    @Test
    fun loadsChangesAndSavesTheSettings() {
        val presenter = presenter(online = true)
        presenter.onViewVisible()
        awaitCall("showDataLoaded")
        // The seed's only_me value must reach the view as ONLY_ME.
        assertTrue(calls.contains("setProgressPicturesSetting" to listOf(UserPrivacySettingsValueOption.ONLY_ME)))

        presenter.onProgressPictureSettingClicked()
        @Suppress("UNCHECKED_CAST")
        val dialog = calls.last { it.first == "showOptionsDialog" }.second
        assertEquals(3, dialog[1])
        (dialog[3] as (Int) -> Unit).invoke(0)
        presenter.onSaveClicked()
        awaitCall("onPrivacySaved")

        // Reads the settings back from the server. followers is still club_members, so only the
        // edited field changed.
        val stored = runBlocking { app.component.userPrivacyApiRepository().getPrivacySettings() }
        assertEquals("everyone", (stored as ApiResult.Success).data.progressPictures)
        assertEquals("club_members", stored.data.followers)
    }

    @Test
    fun offlineItLoadsNothingAndShowsTheLoadError() {
        presenter(online = false).onViewVisible()
        shadowOf(Looper.getMainLooper()).idle()
        // Offline, the presenter makes exactly these five view calls in this order and never
        // reaches showDataLoaded.
        assertEquals(listOf("showLoader", "hideErrorState", "hideContent", "hideLoader", "showLoadError"), calls.map { it.first })
    }

    @Test
    fun theSettingsScreenOpensThePrivacyScreenWhichShowsTheValues() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Opening the devices section must make the Google Fit row visible before the test moves
        // on to privacy.
        settings.binding.devicesConnectionsSettings.performClick()
        assertTrue(settings.googleFitRow!!.root.isShown)
        settings.binding.privacySettings.performClick()
        // The intent that the settings screen started is replayed to build the privacy activity.
        val intent = shadowOf(settings).nextStartedActivity
        val activity = Robolectric.buildActivity(UserPrivacySettingsActivity::class.java, intent).setup().get()
        val row = activity.rows[UserPrivacySettingsOption.PROGRESS_PICTURES]!!
        // Spins until the row text has been filled from the loaded settings.
        while (row.text.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A row shows its title and its current value on two lines.
        assertEquals("Progress pictures\nOnly me", row.text.toString())
    }
}
