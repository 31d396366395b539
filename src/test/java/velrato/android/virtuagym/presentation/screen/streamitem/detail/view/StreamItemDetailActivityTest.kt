/*
 * Opens the detail screen of social update 5 and tests its comments, likes, comment menu and
 * navigation against a stub backend. The tests read the backend tables back to confirm each change
 * reached the server. setUp seeds the update by user 7, liked by user 8 and carrying one comment
 * by user 8, stores user 7 as the current user with blocking allowed, and builds the activity, so
 * every test starts while the first load is running. waitFor idles and sleeps until a condition
 * holds, while rowTexts and commentHolder lay out the list so its rows exist before they are read.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.view

import android.content.Intent
import android.view.View
import android.widget.TextView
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
import org.robolectric.fakes.RoboMenuItem
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.presentation.screen.profile.view.UserProfileActivity
import velrato.android.virtuagym.presentation.screen.userlist.view.UserListActivity
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StreamItemDetailActivityTest {

    /**
     * Kept so tests can read backend tables in assertions and edit them partway through a test.
     */
    private lateinit var store: BackendStore
    private lateinit var server: BackendServer
    private lateinit var activity: StreamItemDetailActivity

    @Before
    fun setUp() {
        store = BackendStore()
        store.loadSeed(
            """{"users": [{"id": 7, "username": "ann", "password": "secret", "firstname": "Ann", "lastname": "Lee"},
                          {"id": 8, "firstname": "Bob", "lastname": "Stone"}],
              "social_updates": [{"id": 5, "user_id": 7, "message": "Ran 10 km", "timestamp": 100, "liked_by": [8]}],
              "comments": [{"id": 1, "social_update_id": 5, "user_id": 8, "comment": "Great job", "timestamp": 150}]}"""
        )
        server = BackendServer(store).start()
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        ApiSettings.setBaseUrl(app, server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
        // The stored user id matches the seeded signed-in user 7, so that user's own like shows up
        // as You in the liked-by text. CAN_BLOCK_USERS is set before the activity is built.
        VelratoAppBase.prefs.putLong(UserDetails.USER_ID, 7L)
        VelratoAppBase.prefs.putBoolean(UserDetails.CAN_BLOCK_USERS, true)
        val intent = Intent(app, StreamItemDetailActivity::class.java)
            .putExtra("extra_entity_id", 5)
            .putExtra("extra_entity_type", StreamItem.Type.SOCIAL_UPDATE)
        activity = Robolectric.buildActivity(StreamItemDetailActivity::class.java, intent).setup().get()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Runs up to 100 rounds, each advancing the main looper by 50 ms and then sleeping 50 ms, and
     * throws after the last failed check.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("Timed out")
    }

    /**
     * Measures and lays out the list at exactly 480×1600 so RecyclerView binds its visible rows,
     * then returns each row's text in row order. The update row contributes its message and each
     * comment row its comment.
     */
    private fun rowTexts(): List<String> {
        val list = activity.findViewById<View>(R.id.list) as androidx.recyclerview.widget.RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        return (0 until list.childCount).map { list.getChildAt(it) }.flatMap { row ->
            listOf(R.id.message, R.id.comment).mapNotNull { row.findViewById<TextView>(it)?.text?.toString() }
        }
    }

    /**
     * Lays out the list first, then reads the view from anywhere in the activity. A missing view
     * yields the string null, so waitFor simply keeps polling.
     */
    private fun text(id: Int): String = rowTexts().let { activity.findViewById<TextView>(id)?.text.toString() }

    /**
     * Position 0 is the update itself, so position 1 is the first comment; the list is laid out
     * first so that this holder exists.
     */
    private fun commentHolder(): StreamItemDetailCommentItemDelegateAdapter.StreamItemDetailCommentItemViewHolder {
        rowTexts()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)
        return list.findViewHolderForAdapterPosition(1) as StreamItemDetailCommentItemDelegateAdapter.StreamItemDetailCommentItemViewHolder
    }

    @Test
    fun showsTheUpdateAndItsCommentsAndSendsAComment() {
        // The update and its seeded comment must both be on screen before a comment is sent.
        waitFor { rowTexts() == listOf("Ran 10 km", "Great job") }
        activity.findViewById<TextView>(R.id.send_comment_text).text = "Thanks!"
        activity.findViewById<View>(R.id.send_comment_button).performClick()
        waitFor { rowTexts() == listOf("Ran 10 km", "Great job", "Thanks!") }
        // Sending clears the input, and the server now holds the seeded comment plus the new one.
        assertEquals("", activity.findViewById<TextView>(R.id.send_comment_text).text.toString())
        assertEquals(2, store.table("comments").size)
    }

    @Test
    fun likesACommentAndOpensItsAuthorsProfile() {
        waitFor { rowTexts().size == 2 }
        val holder = commentHolder()
        holder.binding.likeTouchArea.performClick()
        // The count changes right after the click, before the server is checked, so the like is
        // shown locally first.
        assertEquals("1", holder.binding.numberOfLikes.text.toString())
        // The server must record the like as coming from the current user, 7.
        waitFor { store.table("comments").single()["liked_by"] == listOf(7L) }

        holder.binding.userProfileImage.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(UserProfileActivity::class.java.name, started.component!!.className)
        // Tapping the avatar opens the profile of the comment's author, user 8.
        assertEquals(8, started.getIntExtra(UserProfileActivity.EXTRA_USER_ID, 0))
    }

    @Test
    fun theCommentMenuBlocksAndReportsThroughTheServer() {
        waitFor { rowTexts().size == 2 }
        val holder = commentHolder()
        // The handler is driven directly with fake menu items rather than through a popup.
        val menu = StreamItemDetailMenuHandler(holder)
        menu.onMenuItemClick(RoboMenuItem(R.id.menu_block_user))
        // Blocking replaces the comment text at once; the block on the server is checked
        // afterwards.
        assertEquals(activity.getString(R.string.user_content_is_blocked), holder.binding.comment.text.toString())
        waitFor { store.table("blocks").any { it["blocked_user_id"] == 8L } }

        menu.onMenuItemClick(RoboMenuItem(R.id.menu_report))
        waitFor { store.table("reports").any { it["type"] == "comment" && it["id"] == 1L } }
        menu.onMenuItemClick(RoboMenuItem(R.id.menu_unblock_user))
        waitFor { store.table("blocks").isEmpty() }
        // Unblocking clears the server block and brings back the original comment text.
        assertEquals("Great job", holder.binding.comment.text.toString())
    }

    @Test
    fun theLikesCountTogglesTheLike() {
        // Each call clicks the update's like count, which toggles the current user's like.
        val likes = { activity.findViewById<View>(R.id.number_of_likes).performClick() }
        waitFor { text(R.id.liked_by) == "Bob Stone likes this" }
        likes()
        // Adding user 7's like to Bob's gives two likes and puts You first in the text.
        waitFor { text(R.id.liked_by) == "You and Bob Stone like this" && text(R.id.number_of_likes) == "2 likes" }
        likes()
        waitFor { text(R.id.liked_by) == "Bob Stone likes this" }
    }

    @Test
    fun theLikedByTextListsTheLikers() {
        waitFor { text(R.id.liked_by) == "Bob Stone likes this" }
        activity.findViewById<View>(R.id.liked_by).performClick()
        // Builds the list screen from the intent the tap started, then waits for it to show the
        // likers.
        val likers = Robolectric.buildActivity(UserListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor { likers.items.map { it.name } == listOf("Bob Stone") }
    }

    @Test
    fun theCommentMenuDeletesTheOwnComment() {
        waitFor { rowTexts().size == 2 }
        // The stored comment is reassigned to user 7 before deleting, so in the store it is the
        // signed-in user's own comment.
        store.table("comments").single()["user_id"] = 7L
        StreamItemDetailMenuHandler(commentHolder()).onMenuItemClick(RoboMenuItem(R.id.menu_delete))
        // Only the update row should remain once both the server table and the list reflect the
        // deletion.
        waitFor { store.table("comments").isEmpty() && rowTexts().size == 1 }
    }
}
