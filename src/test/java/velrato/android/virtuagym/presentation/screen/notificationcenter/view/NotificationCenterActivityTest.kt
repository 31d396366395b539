/*
 * Checks the notification center against a stub backend. setUp seeds user 7 with two notifications
 * plus one for another user, starts the server and points ApiSettings at it with the user's
 * credentials. Each test builds the activity and then waits with load until its condition holds,
 * because replies arrive off the main thread. One test clears the notifications and reloads to
 * reach the empty state; the other sets a wrong password to reach the error toast.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.view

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
import org.robolectric.shadows.ShadowLooper
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class NotificationCenterActivityTest {

    /**
     * A fresh store and server are created for each test, and tearDown stops the server.
     */
    private lateinit var store: BackendStore
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        store = BackendStore()
        // Timestamps 100 and 200 let the order check tell newest-first from insertion order; the
        // third row belongs to user 8 and must never show.
        store.loadSeed(
            """{"users": [{"id": 7, "username": "ann", "password": "secret"}],
              "notifications": [{"id": 1, "user_id": 7, "title": "Older", "message": "a", "timestamp": 100},
                                {"id": 2, "user_id": 7, "title": "Newer", "message": "b", "timestamp": 200},
                                {"id": 3, "user_id": 8, "title": "Not mine", "message": "c", "timestamp": 300}]}"""
        )
        server = BackendServer(store).start()
        ApiSettings.setBaseUrl(ApplicationProvider.getApplicationContext<VelratoAppBase>(), server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Tries up to 250 times: each pass runs queued main-looper tasks, returns as soon as done() is
     * true, and otherwise sleeps 40 ms. It gives up after about ten seconds without failing,
     * leaving the assertions that follow to catch a timeout.
     */
    private fun load(done: () -> Boolean) {
        repeat(250) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(40)
        }
    }

    @Test
    fun showsTheUsersNotificationsThenTheEmptyStateOnRefresh() {
        val activity = Robolectric.buildActivity(NotificationCenterActivity::class.java).setup().get()
        load { activity.binding.notificationList.adapter?.itemCount == 2 }
        val list = activity.binding.notificationList
        // Exact measure specs give the list a 480x800 size, so it creates child views for both
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(android.R.id.text1).text.toString() }
        // "Newer" (timestamp 200) must come before "Older" (timestamp 100).
        assertEquals(listOf("Newer", "Older"), titles)
        assertEquals(View.GONE, activity.binding.emptyState.visibility)

        // Empties the server's table, then triggers the reload through the presenter rather than
        // through a swipe.
        store.table("notifications").clear()
        activity.presenter.loadNotifications()
        load { activity.binding.emptyState.visibility == View.VISIBLE }
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.binding.emptyState.visibility)
    }

    @Test
    fun aFailedLoadShowsTheNetworkError() {
        // The wrong password makes the load fail, and the wait ends as soon as any toast has been
        // shown.
        ApiSettings.setCredentials("ann", "wrong")
        val activity = Robolectric.buildActivity(NotificationCenterActivity::class.java).setup().get()
        load { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(velrato.android.virtuagym.pro.kaisacoaching.R.string.error_action_requires_network),
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(false, activity.binding.swipeRefresh.isRefreshing)
    }
}
