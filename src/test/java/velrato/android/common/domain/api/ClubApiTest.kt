/*
 * Drives the club requesters and repositories of the injected graph against an in-process stub
 * backend. The backend is seeded with one user, three clubs and that user's two memberships. setUp
 * seeds the store and starts the server, then points the API settings at the server's base URL,
 * which is only known once it runs. Each test gets its own store and server, stopped in tearDown,
 * so writes from one test never reach another. Rx calls are made synchronous with toBlocking and
 * suspend calls with runBlocking.
 */
package velrato.android.common.domain.api

import android.database.MatrixCursor
import androidx.camera.core.internal.MultiDispatchListener
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.clubmember.request.ClubMemberConnectUserApiRequestPost
import velrato.android.common.domain.api.clubmember.request.ClubMemberUnsubscribeApiRequestPut
import velrato.android.common.domain.api.clubmember.requestbody.ClubMemberConnectUserJsonRequestBody
import velrato.android.common.domain.db.club.ClubTable
import velrato.android.common.injection.AppComponent
import velrato.stubs.backend.BackendJson
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class ClubApiTest {

    private lateinit var server: BackendServer
    private lateinit var component: AppComponent

    @Before
    fun setUp() {
        val store = BackendStore()
        // Club 3 has no membership and only club 2 has app settings; the tests below depend on
        // both facts.
        store.loadSeed(
            """{"users": [{"id": 7, "username": "ann", "password": "secret"}],
              "clubs": [{"id": 1, "name": "North", "city": "Oslo", "timestamp_edit": 100},
                        {"id": 2, "name": "South", "timestamp_edit": 200},
                        {"id": 3, "name": "East", "timestamp_edit": 300}],
              "memberships": [{"user_id": 7, "club_id": 1, "timestamp_edit": 100},
                              {"user_id": 7, "club_id": 2, "timestamp_edit": 200}],
              "club_app_settings": [{"club_id": 2, "settings": {"show_schedule": "1"}}],
              "club_members": [{"id": 50, "club_id": 1, "email": "ann@example.com", "active": 1}],
              "mappings": [{"from_type": "club_link", "from_id": 9, "type": "club", "id": 2}]}"""
        )
        server = BackendServer(store).start()
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        ApiSettings.setBaseUrl(app, server.baseUrl)
        // These must match the seeded user's username and password for the stub to accept
        // requests.
        ApiSettings.setCredentials("ann", "secret")
        // Stores the seeded user's id as the signed-in user, so "logged in user" queries resolve
        // to user 7.
        VelratoAppBase.prefs.putLong(UserDetails.USER_ID, 7L)
        component = app.component
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun loadsTheUsersClubsAndOneClub() {
        val clubs = component.clubRequester().getAllForLoggedInUser().toBlocking().value()
        // Only clubs 1 and 2, the seeded memberships, come back, in that order.
        assertEquals(listOf("North", "South"), clubs.map { it.name })
        assertEquals("Oslo", clubs[0].city)
        // A club the user has not joined can still be fetched by id.
        val club = component.clubRequester().getClub(3).toBlocking().value()
        assertEquals(3L, club.id)
        assertEquals("East", club.name)
    }

    @Test
    fun addsAClubToTheUsersClubs() {
        component.clubRequester().addClub(3).toBlocking().value()
        val clubs = component.clubRequester().getAllForLoggedInUser().toBlocking().value()
        // After adding club 3 the membership list grows from two ids to three. A set is compared,
        // so order does not matter.
        assertEquals(setOf(1L, 2L, 3L), clubs.map { it.id }.toSet())
    }

    @Test
    fun loadsClubAppSettings() {
        val settings = component.clubAppSettingsRequester().get().toBlocking().value()
        assertEquals(listOf(2L), settings.map { it.clubId })
        // The stored string "1" must read back as true.
        assertTrue(settings[0].getBoolean("show_schedule"))
    }

    @Test
    fun connectsAndUnsubscribesAMember() {
        // The requester is built by hand and given the component's API client rather than taken
        // from the graph.
        val requester = ApiRequester().apply { apiClient = component.apiClient }
        requester.executeApiRequest(
            ClubMemberConnectUserApiRequestPost(1, ClubMemberConnectUserJsonRequestBody(7, memberId = 50))
        ).toBlocking().value()
        // Reads member 50 of club 1 straight from the stub's store to see what the POST changed:
        // its user_id is now 7.
        val member = server.store.findMember(1, 50)!!
        assertEquals(7L, BackendJson.long(member["user_id"]))
        requester.executeApiRequest(ClubMemberUnsubscribeApiRequestPut(1, 50)).toBlocking().value()
        // The unsubscribe PUT keeps the member row and sets active from 1 to 0.
        assertEquals(0L, BackendJson.long(server.store.findMember(1, 50)!!["active"]))
    }

    @Test
    fun looksUpAMapping() {
        val result = runBlocking { component.mappingRepository().lookup("club_link", 9) }
        val mappings = (result as ApiResult.Success).data
        // The seeded mapping turns link 9 into club 2.
        assertEquals("club", mappings.single().type)
        assertEquals(2L, mappings.single().id)
    }

    @Test
    fun aFailingStatusReachesTheCallerAsHttpError() {
        try {
            // Club 99 is not seeded, so the stub answers 404.
            component.clubRequester().getClub(99).toBlocking().value()
            fail("a missing club must fail")
        } catch (e: RuntimeException) {
            // The HttpError may arrive as the cause of the thrown RuntimeException or as the
            // exception itself, and this line accepts either.
            val error = (e.cause ?: e) as? HttpError ?: e as HttpError
            assertEquals(404, error.statusCode)
        }
    }

    @Test
    fun aClubNameLookupThatMatchesNothingGivesTheDash() {
        val cursor = MatrixCursor(arrayOf(ClubTable.NAME))
        // An empty cursor holding only the name column yields the dash, and the call must close
        // the cursor itself.
        assertEquals("-", MultiDispatchListener(5).call(cursor))
        assertTrue(cursor.isClosed)
    }
}
