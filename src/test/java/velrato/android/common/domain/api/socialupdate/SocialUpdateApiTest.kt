/*
 * Runs the social update repository from the app component against a local backend server seeded
 * with one user, one message and four updates. It checks reads by coach, by challenge, by id and
 * by paged user query, then checks likes through the repository and through the like interactor.
 * Each test gets a new store and server in setUp. The app's base URL and credentials are pointed
 * at that server before the component is read, and tearDown stops the server.
 */
package velrato.android.common.domain.api.socialupdate

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.injection.AppComponent
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class SocialUpdateApiTest {

    private lateinit var server: BackendServer
    private lateinit var component: AppComponent

    @Before
    fun setUp() {
        val store = BackendStore()
        // Updates 1 and 2 share user 7, club 10 and content type "1", with timestamps 100 and 200,
        // so the paged user query can show order. Update 3 alone carries coach member 200,
        // challenge 30 and comments turned off. Update 4 carries message_id 4, which ties it to
        // the seeded message.
        store.loadSeed(
            """{"users": [{"id": 7, "username": "ann", "password": "secret", "firstname": "Ann", "lastname": "Lee"}],
              "messages": [{"id": 4, "group_id": 3, "user_id": 7, "message": "Run at 7", "timestamp": 100}],
              "social_updates": [
                {"id": 1, "user_id": 7, "club_id": 10, "content_type_id": "1", "message": "old", "timestamp": 100},
                {"id": 2, "user_id": 7, "club_id": 10, "content_type_id": "1", "message": "new", "timestamp": 200, "liked_by": [7]},
                {"id": 3, "user_id": 8, "club_id": 10, "coach_member_id": 200, "challenge_id": 30, "message": "coach", "timestamp": 300, "comments_allowed": false},
                {"id": 4, "user_id": 8, "message_id": 4, "message": "Run at 7", "timestamp": 400}]}"""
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
     * Casts without checking, so an ApiResult.Error fails the test with a ClassCastException
     * rather than an assertion message.
     */
    private fun <T> success(result: ApiResult<T>): T = (result as ApiResult.Success).data

    @Test
    fun readsACoachsOneAChallengesAndAUsersUpdates() = runBlocking {
        val repository = component.socialUpdateApiRepository()
        // single() also asserts that update 3 is the only match for club 10 and coach member 200.
        val coach = success(repository.getCoachSocialUpdates(10, 200, 10, 1)).single()
        assertEquals("coach", coach.message)
        assertFalse(coach.commentsAllowed)
        assertEquals(listOf("coach"), success(repository.getChallengeSocialUpdates(30, 10, 1)).map { it.message })
        val one = success(repository.getSocialUpdate(2))
        assertEquals("Ann Lee", one.userDisplayName)
        assertTrue(one.isLikedByUser)
        // With one result per page, page 1 is expected to hold "new" (timestamp 200) and page 2
        // "old" (timestamp 100). The joined list therefore checks newest-first order as well as
        // paging.
        val firstPage = success(repository.getUserSocialUpdates(7, 10, "1", maxResults = 1, page = 1))
        val secondPage = success(repository.getUserSocialUpdates(7, 10, "1", maxResults = 1, page = 2))
        assertEquals(listOf("new", "old"), (firstPage + secondPage).map { it.message })
        // Update 4 is tied to message 4, so it must report being derived from a message and carry
        // a remoteId of 4.
        val fromMessage = success(repository.getSocialUpdate(4))
        assertTrue(fromMessage.isDerivedFromMessage())
        assertEquals(4, fromMessage.remoteId)
    }

    @Test
    fun likesAndUnlikesAnUpdateAndAMessage() = runBlocking {
        val repository = component.socialUpdateApiRepository()
        // In these calls the second argument works as a like flag: 1 raises update 1's like count
        // from 0 to 1, and 0 brings it back to 0.
        repository.likeSocialUpdate(1, 1)
        assertEquals(1, success(repository.getSocialUpdate(1)).nrLikes)
        repository.likeSocialUpdate(1, 0)
        assertEquals(0, success(repository.getSocialUpdate(1)).nrLikes)
        assertEquals(ApiResult.Success(Unit), repository.likeMessage(4, 1))
        assertTrue(success(component.messageApiRepository().getMessage(4)).single().isLikedByUser)

        // After the unlike above the count is 0, so reading 1 afterwards shows that the
        // interactor's like reached the server.
        component.streamItemLikeInteractor().executeLikeRequest(1, 1)
        assertEquals(1, success(repository.getSocialUpdate(1)).nrLikes)
        // Update 99 is not seeded, so the interactor is expected to throw rather than return an
        // error value; runCatching captures the exception.
        val failure = runCatching { component.streamItemLikeInteractor().executeLikeRequest(99, 1) }
        assertTrue(failure.isFailure)
    }
}
