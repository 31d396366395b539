/*
 * Exercises comments on group messages and social updates through both the coroutine repository
 * and the Rx requester. It runs against a stub backend seeded with one user, message 4 and social
 * update 5. setUp starts the server before pointing the API settings at it and signs in with the
 * seeded credentials. tearDown stops the server, so each test starts from the seed. Comments
 * written through either API land in the same store, so reads through the repository see them.
 */
package velrato.android.common.domain.api.comment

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
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.comment.requestbody.CommentLikeRequestBody
import velrato.android.common.domain.api.comment.requestbody.CommentRequestBody
import velrato.android.common.injection.AppComponent
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class CommentApiTest {

    private lateinit var server: BackendServer
    private lateinit var component: AppComponent

    @Before
    fun setUp() {
        val store = BackendStore()
        store.loadSeed(
            """{"users": [{"id": 7, "username": "ann", "password": "secret", "firstname": "Ann", "lastname": "Lee"}],
              "messages": [{"id": 4, "group_id": 3, "user_id": 7, "message": "Run at 7", "timestamp": 100}],
              "social_updates": [{"id": 5, "user_id": 7, "message": "10 km", "timestamp": 100}]}"""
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
     * Casts to Success, so any Error result fails the test at once.
     */
    private fun <T> success(result: ApiResult<T>): T = (result as ApiResult.Success).data

    @Test
    fun postedCommentsAreReadBackAndALikeChangesTheCount() = runBlocking {
        val repository = component.commentRepository()
        // Posting returns Success(Unit) rather than the created comment, so the comment is read
        // back to get its id.
        assertEquals(ApiResult.Success(Unit), repository.sendSocialUpdateComment(5, CommentRequestBody("Great run")))
        repository.sendMessageComment(4, CommentRequestBody("See you"))
        val comment = success(repository.getCommentsFromSocialUpdate(5, 10)).single()
        assertEquals("Great run", comment.text)
        // The display name joins the seeded user's first and last name with a space.
        assertEquals("Ann Lee", comment.userDisplayName)
        assertEquals(listOf("See you"), success(repository.getCommentsFromMessage(4, 10)).map { it.text })

        // A like body of 1 raises nrLikes from 0 to 1 and marks the comment as liked by the
        // signed-in user. A body of 0 takes it back to 0.
        assertEquals(ApiResult.Success(Unit), repository.likeComment(comment.id, CommentLikeRequestBody(1)))
        val liked = success(repository.getCommentsFromSocialUpdate(5, 10)).single()
        assertEquals(1, liked.nrLikes)
        assertTrue(liked.isLikedByUser)
        repository.likeComment(comment.id, CommentLikeRequestBody(0))
        assertEquals(0, success(repository.getCommentsFromSocialUpdate(5, 10)).single().nrLikes)
    }

    @Test
    fun theRxRequesterPostsCommentsOnMessagesAndUpdates() = runBlocking {
        val requester = component.commentRequester()
        assertTrue(requester.postMessageComment(4, "From Rx").toBlocking().value().isSuccessful())
        requester.postSocialUpdateComment(5, "Also from Rx").toBlocking().value()
        val repository = component.commentRepository()
        assertEquals("From Rx", success(repository.getCommentsFromMessage(4, 10)).single().text)
        assertEquals("Also from Rx", success(repository.getCommentsFromSocialUpdate(5, 10)).single().text)
        val messages = success(component.messageApiRepository().getMessage(4))
        // The message's comment count includes the comment posted through the Rx requester.
        assertEquals(1, messages.single().nrComments)
    }
}
