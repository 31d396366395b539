/*
 * Covers user profiles at two levels. The first is the profile repository's load, follow and like
 * calls against a seeded local backend. The second is the profile screen driven through
 * Robolectric, including the own-profile edit actions and a picked profile image that gets
 * uploaded. setUp seeds Ann as the signed-in user and Bob with one update, starts the server and
 * takes the repository from the app component. The screen test pumps the main looper by hand while
 * background requests finish.
 */
package velrato.android.common.domain.api.userprofile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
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
import org.robolectric.shadows.ShadowDialog
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.socialupdate.requestbody.LikeRequestBody
import velrato.android.common.domain.api.userprofile.jsonmodel.FollowRequestBody
import velrato.android.common.domain.db.user.UserDataMapper
import velrato.android.common.domain.db.user.operation.InsertUser
import velrato.android.common.domain.model.user.User
import velrato.android.common.domain.model.userprofile.UserProfile
import velrato.android.common.presentation.widget.userProfile.EditNameDialog
import velrato.android.virtuagym.presentation.screen.profile.view.UserProfileActivity
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore
import java.io.ByteArrayOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserProfileApiTest {

    private lateinit var server: BackendServer
    private lateinit var repository: UserProfileApiRepository

    @Before
    fun setUp() {
        val store = BackendStore()
        // Bob is seeded with pro set, a kcal total and no km total, so the loaded profile can show
        // a true flag, a value and a null.
        store.loadSeed(
            """{"users": [{"id": 7, "username": "ann", "password": "secret", "firstname": "Ann", "lastname": "Lee"},
                          {"id": 8, "username": "bob", "firstname": "Bob", "lastname": "Stone", "pro": 1, "total_kcal": 500}],
                "social_updates": [{"id": 1, "user_id": 8, "message": "Ran 5 km"}]}"""
        )
        server = BackendServer(store).start()
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        ApiSettings.setBaseUrl(app, server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
        repository = app.component.userProfileApiRepository()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Blocks on the coroutine and casts the result, so a failed load throws a ClassCastException
     * instead of returning.
     */
    private fun load(userId: Int) = runBlocking { (repository.getUserProfile(userId, 5L) as ApiResult.Success<UserProfile>).data }

    @Test
    fun loadsFollowsAndLikesAProfile() = runBlocking {
        val bob = load(8)
        assertEquals("Bob Stone", bob.userDisplayName)
        assertTrue(bob.pro)
        assertEquals(500L, bob.totalKcal)
        assertEquals(null, bob.totalKm)
        assertEquals(false, bob.userFollowing)

        // A body value of 1 follows and a value of 0 unfollows, as the follower counts before and
        // after the later call show.
        assertTrue(repository.followUser(8, 5L, FollowRequestBody(1)) is ApiResult.Success)
        assertTrue(repository.likeUser(8, LikeRequestBody(1)) is ApiResult.Success)
        load(8).let {
            assertTrue(it.userFollowing && it.userLiked)
            assertEquals(1, it.nrFollowers)
            assertEquals(1, it.nrLikes)
        }
        // Following Bob also raises Ann's own following count, so both sides of the follow are
        // stored.
        assertEquals(1, load(7).nrFollowing)

        repository.followUser(8, 5L, FollowRequestBody(0))
        assertEquals(0, load(8).nrFollowers)
        // User 99 is not seeded, so the repository reports an Error result instead of throwing.
        assertTrue(repository.getUserProfile(99, 5L) is ApiResult.Error)
    }

    @Test(timeout = 60_000)
    fun profileScreenFollowsLikesListsUpdatesAndOwnProfileOpensTheEditDialogs() {
        // Polls until the condition holds. Each round advances the paused main looper by 10 ms so
        // posted UI work runs, then sleeps so background network threads can progress. The 60 s
        // test timeout bounds a condition that never becomes true.
        fun await(check: () -> Boolean) { while (!check()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) } }
        val intent = Intent(ApplicationProvider.getApplicationContext(), UserProfileActivity::class.java).putExtra(UserProfileActivity.EXTRA_USER_ID, 8)
        val bob = Robolectric.buildActivity(UserProfileActivity::class.java, intent).setup().get()
        await { bob.followButton.text == "Follow" }
        // The info text starts with the name followed by the follower count, in that order.
        assertTrue(bob.info.text.startsWith("Bob Stone\n0 followers"))
        bob.followButton.performClick()
        await { bob.followButton.text == "Unfollow" }
        assertTrue(bob.info.text.contains("1 followers"))
        await { bob.rows.childCount == 1 }
        assertEquals("Ran 5 km", (bob.rows.getChildAt(0) as TextView).text)
        bob.likeButton.performClick()
        await { bob.likeButton.text == "Unlike" }
        assertTrue(bob.info.text.contains("1 likes"))

        // Storing user id 7 as the current user makes a profile screen opened without an id extra
        // show Ann's own profile.
        VelratoAppBase.prefs.putLong(UserDetails.USER_ID, 7L)
        val own = Robolectric.buildActivity(UserProfileActivity::class.java).setup().get()
        await { own.info.text.startsWith("Ann Lee") }
        assertTrue(own.viewModel.state.isOwnProfile)
        ((own.info.parent as ViewGroup).getChildAt(3)).performClick()
        // The click just above, on child index 3 of the info view's parent, must have shown the
        // name edit dialog.
        assertTrue(ShadowDialog.getLatestDialog() is EditNameDialog)

        // Puts user 7 into the local database so that the user repository has a user whose
        // profileImageId the upload can set.
        InsertUser(User(7, username = "ann"), UserDataMapper()).execute()
        (own.info.parent as ViewGroup).children.first { (it as? TextView)?.text == "Profile image" }.performClick()
        // Encodes a 4×4 bitmap as PNG bytes to serve as the picked image's content.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.parse("content://picked/1")
        // Registers those bytes under the content URI so the activity can open them through its
        // content resolver.
        shadowOf(own.contentResolver).registerInputStream(uri, png.toByteArray().inputStream())
        // Answers the activity's pending pick request with RESULT_OK and the URI, the way an image
        // picker returns its choice.
        shadowOf(own).receiveResult(shadowOf(own).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        val users = ApplicationProvider.getApplicationContext<VelratoAppBase>().component.userRepository()
        await { users.user?.profileImageId != null }
        // The backend names the first stored image image_1.jpg, so this value shows that the
        // upload went through the server.
        assertEquals("image_1.jpg", users.user!!.profileImageId)
        // Finally waits until the first image view shows a drawable for the new image.
        await { own.images[0].drawable != null }
    }
}
