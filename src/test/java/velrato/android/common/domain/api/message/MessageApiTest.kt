/*
 * Tests reading, paging and posting messages through the coroutine message repository and the
 * older Rx requester. The stub backend is seeded with three group messages in group 3 and one
 * message addressed to the signed-in user. The user id is stored in preferences and the
 * credentials match the seed, so likes and "own" messages resolve against user 7. Each test gets a
 * fresh store and server.
 */
package velrato.android.common.domain.api.message

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.message.requestbody.MessagePutRequestBody
import velrato.android.common.injection.AppComponent
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class MessageApiTest {

    private lateinit var server: BackendServer
    private lateinit var component: AppComponent

    @Before
    fun setUp() {
        val store = BackendStore()
        store.loadSeed(
            """{"users": [{"id": 7, "username": "ann", "password": "secret", "firstname": "Ann", "lastname": "Lee"}],
              "messages": [{"id": 1, "group_id": 3, "user_id": 7, "message": "one", "timestamp": 100},
                           {"id": 2, "group_id": 3, "user_id": 7, "message": "two", "timestamp": 200, "liked_by": [7]},
                           {"id": 3, "group_id": 3, "user_id": 7, "message": "three", "timestamp": 300},
                           {"id": 4, "to_user_id": 7, "user_id": 7, "message": "mine", "timestamp": 400}]}"""
        )
        server = BackendServer(store).start()
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        ApiSettings.setBaseUrl(app, server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
        VelratoAppBase.prefs.putLong(UserDetails.USER_ID, 7L)
        component = app.component
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun <T> success(result: ApiResult<T>): T = (result as ApiResult.Success).data

    @Test
    fun readsAGroupsMessagesPageByPageAndOneMessage() = runBlocking {
        val repository = component.messageApiRepository()
        val first = success(repository.getGroupMessages(3, 10, pageSize = 2, page = 1))
        // Messages come newest first by timestamp: 300 and 200 on page one, then 100 alone on page
        // two of size two.
        assertEquals(listOf("three", "two"), first.map { it.text })
        assertEquals("Ann Lee", first[0].userDisplayName)
        // Message 2 lists user 7 in liked_by, so the signed-in user sees it as liked and its count
        // is 1.
        assertTrue(first[1].isLikedByUser)
        assertEquals(1, first[1].nrLikes)
        val second = success(repository.getGroupMessages(3, 10, pageSize = 2, page = 2))
        assertEquals(listOf("one"), second.map { it.text })
        // Fetching one message still returns a list, here holding only id 2.
        assertEquals(listOf(2), success(repository.getMessage(2)).map { it.id })
    }

    @Test
    fun postsMessagesWithImagesToAGroupAndAUserAndReadsThemBack() = runBlocking {
        val repository = component.messageApiRepository()
        val body = MessagePutRequestBody("See you at 7", listOf("https://example.com/a.png"))
        assertEquals(ApiResult.Success(Unit), repository.postMessageToGroup(body, groupId = 3, clubId = 10))
        // Page one of size one holds only the newest group message, which must be the one just
        // posted.
        val posted = success(repository.getGroupMessages(3, 10, pageSize = 1, page = 1)).single()
        assertEquals("See you at 7", posted.text)
        assertEquals(listOf("https://example.com/a.png"), posted.images)
        // The full text comes wrapped in a response whose body carries it in result.
        assertEquals("See you at 7", success(repository.getFullMessageString(posted.id)).body()!!.result)

        repository.postMessageToUser(MessagePutRequestBody("Well done", emptyList()), userId = 7, clubId = 10)
        val posts = success(repository.getUserPosts(7, 10, "message", maxResults = 10, page = 1))
        // The user's posts list the new message ahead of seeded message 4, newest first.
        assertEquals(listOf("Well done", "mine"), posts.map { it.text })
    }

    @Test
    fun theLegacyRequesterReadsTheSignedInUsersMessages() {
        val messages = component.messageRequester().getOwnMessages(10, 1).toBlocking().value()
        // Only message 4, addressed to user 7, counts as the user's own; the group messages do
        // not.
        assertEquals(listOf(4), messages.map { it.id })
    }

    @Test
    fun failuresComeBackAsErrors() = runBlocking {
        val repository = component.messageApiRepository()
        val missing = repository.getMessage(99) as ApiResult.Error
        // An unknown id gives a 404 carried inside the Error result.
        assertEquals(404, (missing.exception as HttpError).statusCode)
        // Credentials are cleared only after the lookup above, so the post below is the call the
        // stub refuses with 401.
        ApiSettings.clearCredentials()
        val refused = repository.postMessageToGroup(MessagePutRequestBody("x", emptyList()), 3, 10) as ApiResult.Error
        assertEquals(401, (refused.exception as HttpError).statusCode)
    }
}
