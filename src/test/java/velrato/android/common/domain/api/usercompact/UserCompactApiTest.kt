/*
 * Exercises the compact-user repository's search, follower, following, liker and group-member
 * queries against a local backend seeded with two named users and 210 generated likers. setUp
 * builds the seed, starts the server and points the app settings at it before the component is
 * taken. Most assertions compare display names, which are formed from first and last name.
 */
package velrato.android.common.domain.api.usercompact

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.model.usercompact.UserCompact
import velrato.android.common.injection.AppComponent
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class UserCompactApiTest {

    private lateinit var server: BackendServer
    private lateinit var component: AppComponent

    @Before
    fun setUp() {
        val store = BackendStore()
        // Generates users 100 through 309, which is 210 users because until excludes 310. Each has
        // the first name "Fan" and its id as last name, so user 100 shows as "Fan 100".
        val likers = (100 until 310).joinToString(",") { """{"id": $it, "firstname": "Fan", "lastname": "$it"}""" }
        // Bob (8) follows Ann, and Ann follows user 100. The same 210 ids like update 5, so that
        // update has more likers than the 200 the last assertion expects.
        store.loadSeed(
            """{"users": [{"id": 7, "username": "ann", "password": "secret", "firstname": "Ann", "lastname": "Lee", "liked_by": [8]},
                          {"id": 8, "username": "bob", "firstname": "Bob", "lastname": "Stone", "profile_image": "https://example.com/bob.png"},
                          $likers],
              "follows": [{"user_id": 8, "followed_user_id": 7}, {"user_id": 7, "followed_user_id": 100}],
              "group_members": [{"group_id": 20, "user_id": 7}, {"group_id": 20, "user_id": 8}],
              "messages": [{"id": 4, "user_id": 7, "message": "m", "liked_by": [8]}],
              "social_updates": [{"id": 5, "user_id": 7, "message": "u", "liked_by": [${(100 until 310).joinToString(",")}]}]}"""
        )
        server = BackendServer(store).start()
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        ApiSettings.setBaseUrl(app, server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
        component = app.component
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Unchecked cast, so an error result fails with a ClassCastException.
     */
    private fun names(result: ApiResult<List<UserCompact>>) = (result as ApiResult.Success).data.map { it.displayName }

    @Test
    fun searchesFollowersFollowingsLikersAndGroupMembers() = runBlocking {
        val repository = component.userCompactApiRepository()
        // "sto" is lower case and appears only in Bob's last name "Stone", so the expected result
        // needs a case-insensitive match on that name.
        assertEquals(listOf("Bob Stone"), names(repository.searchUsers("sto", page = 1, pageSize = 10)))
        val bob = (repository.getFollowers(7, 1, 10) as ApiResult.Success).data.single()
        // Comparing a whole UserCompact checks the id and image along with the display name.
        assertEquals(UserCompact(8, "Bob Stone", "https://example.com/bob.png"), bob)
        assertEquals(listOf("Fan 100"), names(repository.getFollowings(7, 1, 10)))
        assertEquals(listOf("Bob Stone"), names(repository.getUserLikers(7, 1, 10)))
        assertEquals(listOf("Bob Stone"), names(repository.getMessageLikers(4)))
        // Group 20 lists Ann and then Bob. With a page size of 1, page 2 is expected to hold Bob,
        // which relies on members coming back in seed order.
        assertEquals(listOf("Bob Stone"), names(repository.getGroupMembers(20, 10, page = 2, pageSize = 1)))
        // All 210 seeded likers exist, yet 200 are expected, so the update-likers call returns
        // fewer than the full list.
        assertEquals(200, names(repository.getUpdateLikers(5)).size)
    }
}
