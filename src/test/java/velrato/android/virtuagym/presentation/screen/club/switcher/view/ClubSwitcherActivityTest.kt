/*
 * Drives the club switcher end to end against a local backend seeded with one user, two clubs and
 * one membership. The switcher first lists the user's own club. Its add button starts the finder
 * for a result, the finder opens a club's detail, and the detail's action button sets a result.
 * That result is then handed back by hand, detail to finder and finder to switcher, until the
 * switcher lists the new club. Setup must point the API at the running server and store the
 * credentials and the user id before any activity is built; the server is stopped after each test.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.view

import android.app.Activity
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivity
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class ClubSwitcherActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        val store = BackendStore()
        // User 7 is a member of club 1 only, so the switcher starts with just "North". Club 2 has
        // a location with services 5 and 6, which its detail screen lists as "Sauna\nPool".
        store.loadSeed(
            """{"users": [{"id": 7, "username": "ann", "password": "secret"}],
              "clubs": [{"id": 1, "name": "North", "city": "Oslo", "timestamp_edit": 100},
                        {"id": 2, "name": "South", "city": "Rome", "timestamp_edit": 100}],
              "memberships": [{"user_id": 7, "club_id": 1, "timestamp_edit": 100}],
              "club_services": [{"id": 5, "name": "Sauna"}, {"id": 6, "name": "Pool"}],
              "club_locations": [{"club_id": 2, "latitude": 41.9, "longitude": 12.5, "services": [5, 6]}]}"""
        )
        server = BackendServer(store).start()
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        ApiSettings.setBaseUrl(app, server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
        // The stored id has to equal the seeded user id 7 for the membership row to belong to the
        // logged-in user.
        VelratoAppBase.prefs.putLong(UserDetails.USER_ID, 7L)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Sleeps 300 ms and then runs the main looper's pending work, repeating while done is false
     * for at most 40 rounds (about 12 s). The sleep gives background network calls time to finish
     * before their callbacks are run. With the default predicate it stops after one round.
     */
    private fun idle(done: () -> Boolean = { true }) {
        var tries = 0
        do {
            Thread.sleep(300)
            ShadowLooper.idleMainLooper()
        } while (!done() && ++tries < 40)
    }

    /**
     * Names come straight from the switcher adapter's clubs, kept nullable and in adapter order.
     */
    private fun listedClubs(switcher: ClubSwitcherActivity): List<String?> = switcher.adapter.clubs.map { it.name }

    @Test
    fun addsAClubFoundInTheFinderAndOpenedInItsDetail() {
        val switcher = Robolectric.buildActivity(ClubSwitcherActivity::class.java).setup().get()
        idle { listedClubs(switcher).isNotEmpty() }
        assertEquals(listOf("North"), listedClubs(switcher))

        switcher.findViewById<View>(velrato.android.virtuagym.pro.kaisacoaching.R.id.club_switcher_add).performClick()
        // Robolectric records started activities instead of launching them, so each next screen is
        // built from the recorded intent.
        val finderStart = shadowOf(switcher).nextStartedActivityForResult
        assertEquals(Navigator.REQUEST_CLUB_FINDER, finderStart.requestCode)
        val finder = Robolectric.buildActivity(ClubFinderActivity::class.java, finderStart.intent).setup().get()
        idle()
        // Club 2 ("South") is one the user is not yet a member of.
        finder.openClub(2)
        val detailStart = shadowOf(finder).nextStartedActivityForResult
        val detail = Robolectric.buildActivity(ClubDetailActivity::class.java, detailStart.intent).setup().get()
        idle { detail.name.text.isNotEmpty() }
        assertEquals("South", detail.name.text.toString())
        val card = detail.servicesCard
        assertEquals("Sauna\nPool", card.services.text.toString())
        assertEquals(View.VISIBLE, card.visibility)

        detail.findViewById<View>(velrato.android.virtuagym.pro.kaisacoaching.R.id.club_detail_action).performClick()
        idle { shadowOf(detail).resultCode == Activity.RESULT_OK }
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        // Results do not travel between Robolectric activities on their own. receiveResult
        // delivers the detail's result intent to the finder, matched through the intent that
        // started the detail; the finder then finishes with its own result.
        shadowOf(finder).receiveResult(detailStart.intent, Activity.RESULT_OK, shadowOf(detail).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(finder).resultCode)
        // The switcher gets the finder's result the same way; it must then reload and show both
        // clubs, in the order North, South.
        shadowOf(switcher).receiveResult(finderStart.intent, Activity.RESULT_OK, shadowOf(finder).resultIntent)
        idle { listedClubs(switcher).size == 2 }
        assertEquals(listOf("North", "South"), listedClubs(switcher))
    }
}
