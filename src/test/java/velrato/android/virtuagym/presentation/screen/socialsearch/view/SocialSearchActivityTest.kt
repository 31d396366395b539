/*
 * Exercises the social search screen against a stub backend seeded with two users and two groups.
 * It covers opening on the group tab, loading the member and group lists, paging, filtering by a
 * query sent through SocialSearchBus, and returning the tapped group as an activity result. Both
 * page fragments are looked up among the activity's fragments, so both must exist even though only
 * the group tab is selected. idleUntil idles the main looper and sleeps between checks.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import velrato.android.virtuagym.presentation.screen.socialsearch.SocialSearchBus
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.view.SearchGroupsFragment
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view.SearchUsersFragment
import velrato.android.virtuagym.presentation.screen.socialsearch.model.SocialSearchType
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class SocialSearchActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        val store = BackendStore()
        store.loadSeed(
            """{"users": [{"id": 7, "username": "ann", "password": "secret", "firstname": "Ann", "lastname": "Lee"},
                          {"id": 8, "username": "bob", "firstname": "Bob", "lastname": "Stone"}],
              "groups": [{"id": 20, "club_id": 10, "name": "Runners"}, {"id": 21, "club_id": 10, "name": "Yoga"}]}"""
        )
        server = BackendServer(store).start()
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        ApiSettings.setBaseUrl(app, server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Runs up to 500 rounds of 20 ms and returns silently on timeout, leaving the following
     * assertions to report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun showsMembersAndGroupsAndReturnsTheTappedGroup() {
        // SocialSearchType.GROUP selects pager item 1. The result flag makes a tapped item come
        // back as a result rather than being opened.
        val intent = Intent(ApplicationProvider.getApplicationContext(), SocialSearchActivity::class.java)
            .putExtra("extra_selected_tab", SocialSearchType.GROUP)
            .putExtra(SocialSearchActivity.EXTRA_IS_STARTED_FOR_RESULT, true)
        val activity = Robolectric.buildActivity(SocialSearchActivity::class.java, intent).setup().get()
        assertEquals(1, activity.binding.pager.currentItem)
        activity.findViewById<android.view.View>(velrato.android.virtuagym.pro.kaisacoaching.R.id.location_toggle).performClick()
        // Clicking the toggle must turn the presenter's location state on.
        assertEquals(true, activity.presenter.locationState.isEnabled)
        val fragments = activity.supportFragmentManager.fragments
        val users = fragments.filterIsInstance<SearchUsersFragment>().single()
        val groups = fragments.filterIsInstance<SearchGroupsFragment>().single()
        idleUntil { users.items.size == 2 && groups.adapter.items.size == 2 }
        assertEquals(listOf("Ann Lee", "Bob Stone"), users.items.map { it.name })
        assertEquals(listOf("Runners", "Yoga"), groups.adapter.items.map { it.name })
        // Each list is laid out in a 400×60 box and scrolled 1000 px, which reaches its end so the
        // presenter asks for the next page. Afterwards both page counters read 2.
        for (list in listOf(users.binding.list, groups.binding.list)) {
            list.measure(0, 0)
            list.layout(0, 0, 400, 60)
            list.scrollBy(0, 1000)
        }
        assertEquals(listOf(2, 2), listOf(users.presenter.page, groups.presenter.page))

        // A new query reloads the group list with only the matching names, here Yoga for yo, and
        // the group page counter goes back to 1.
        SocialSearchBus.searchQuerySubject.onNext("yo")
        idleUntil { groups.adapter.items.size == 1 }
        assertEquals(listOf("Yoga"), groups.adapter.items.map { it.name })
        assertEquals(1, groups.presenter.page)

        // Binds the refreshed rows so that position 0 has a view holder to click.
        ShadowLooper.idleMainLooper()
        groups.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries the picked group as JSON holding its id 21 and its name.
        assertEquals("""{"groupId":21,"name":"Yoga"}""", shadowOf(activity).resultIntent.getStringExtra("extra_social_search_item"))
    }
}
