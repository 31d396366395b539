/*
 * Tests StreamItemLikersInteractor, taken from the app's component, against a local backend. User
 * 7 is signed in and stored as the current user. formatLikersText is checked on fixed lists.
 * retrieveLikersText is checked on items whose likers come from the seeded message and social
 * update rows.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model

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
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.domain.model.usercompact.UserCompact
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class StreamItemLikersInteractorTest {

    private lateinit var server: BackendServer
    private lateinit var interactor: StreamItemLikersInteractor

    @Before
    fun setUp() {
        val store = BackendStore()
        // Update 5 is liked by 8 and 7, and message 4 only by 8. Only user 7 has login details.
        store.loadSeed(
            """{"users": [{"id": 7, "username": "ann", "password": "secret", "firstname": "Ann", "lastname": "Lee"},
                          {"id": 8, "firstname": "Bob", "lastname": "Stone"}],
              "messages": [{"id": 4, "user_id": 7, "message": "m", "liked_by": [8]}],
              "social_updates": [{"id": 5, "user_id": 8, "message": "u", "liked_by": [8, 7]}]}"""
        )
        server = BackendServer(store).start()
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        ApiSettings.setBaseUrl(app, server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
        // The stored user id is how the interactor tells which liker is "You".
        VelratoAppBase.prefs.putLong(UserDetails.USER_ID, 7L)
        interactor = app.component.streamItemLikersInteractor()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * The third field is empty in every user this test makes.
     */
    private fun user(id: Long, name: String) = UserCompact(id, name, "")

    @Test
    fun namesYouFirstThenTwoLikersAndCountsTheOthers() {
        val me = user(7, "Ann Lee")
        val bob = user(8, "Bob")
        val cy = user(9, "Cy")
        assertEquals("", interactor.formatLikersText(emptyList()))
        assertEquals("You like this", interactor.formatLikersText(listOf(me)))
        assertEquals("Bob likes this", interactor.formatLikersText(listOf(bob)))
        // "You" comes first even when the current user is last in the list.
        assertEquals("You and Bob like this", interactor.formatLikersText(listOf(bob, me)))
        // At most two likers are named, and the rest are counted: three likers give two names and
        // "1 other".
        assertEquals("You, Bob and 1 other like this", interactor.formatLikersText(listOf(bob, cy, me)))
        // Four likers with no current user give Bob, Cy and "2 others", in plural.
        assertEquals("Bob, Cy and 2 others like this", interactor.formatLikersText(listOf(bob, cy, user(10, "Di"), user(11, "Ed"))))
    }

    @Test
    fun readsTheLikersOfAnUpdateAndOfAMessage() = runBlocking {
        // Builds a social update item with the given remote id and message id. Every other field
        // is fixed.
        fun item(remoteId: Int, messageId: Int?) = StreamItem(StreamItem.Type.SOCIAL_UPDATE,
            SocialUpdate(remoteId, messageId, 8, "", "Bob Stone", "u", "", 0, 0, false, 0, true, false))
        @Suppress("DEPRECATION")
        assertEquals("You and Bob Stone like this", interactor.retrieveLikersText(item(5, null)))
        @Suppress("DEPRECATION")
        assertEquals("Bob Stone likes this", interactor.retrieveLikersText(item(4, 4)))
        @Suppress("DEPRECATION")
        assertEquals("", interactor.retrieveLikersText(item(99, null)))
    }
}
