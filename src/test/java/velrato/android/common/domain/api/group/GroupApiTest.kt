/*
 * Covers joining, listing, detail and paged search of groups through the group repository, then
 * the group detail and member list screens built on it, all against a stub backend. The seed holds
 * three groups in club 10 and one in club 11, and the user already belongs to group 21. The screen
 * test starts real activities under Robolectric. Results arrive asynchronously, so it waits for
 * them by idling the main looper in a loop.
 */
package velrato.android.common.domain.api.group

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
import velrato.android.common.domain.api.group.jsonmodel.GroupJoinRequestBody
import velrato.android.common.domain.model.group.Group
import velrato.android.common.injection.AppComponent
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class GroupApiTest {

    private lateinit var server: BackendServer
    private lateinit var component: AppComponent

    @Before
    fun setUp() {
        val store = BackendStore()
        store.loadSeed(
            """{"users": [{"id": 7, "username": "ann", "password": "secret", "firstname": "Ann"}],
              "groups": [{"id": 20, "club_id": 10, "name": "Runners", "avatar": "https://example.com/r.png"},
                         {"id": 21, "club_id": 10, "name": "Yoga"}, {"id": 22, "club_id": 10, "name": "Trail runners"},
                         {"id": 23, "club_id": 11, "name": "Other club runners"}],
              "group_members": [{"group_id": 21, "user_id": 7}]}"""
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
     * Maps a Success list to group names; an Error fails the cast.
     */
    private fun names(result: ApiResult<List<Group>>) = (result as ApiResult.Success).data.map { it.name }

    @Test
    fun joinsThenListsTheJoinedGroupsAndItsDetail() = runBlocking {
        val repository = component.groupApiRepository()
        // Before joining, only group 21, the seeded membership, is listed for club 10.
        assertEquals(listOf("Yoga"), names(repository.getGroupJoined(10)))
        assertTrue(repository.joinGroup(20, 10, GroupJoinRequestBody(1)) is ApiResult.Success)
        // After joining group 20 both joined groups are listed, Runners first.
        assertEquals(listOf("Runners", "Yoga"), names(repository.getGroupJoined(10)))
        val detail = (repository.getGroupDetail(20, 10) as ApiResult.Success).data
        // The expected record reflects the join, with joined and allowedToPost both true.
        assertEquals(Group(20, "Runners", "https://example.com/r.png", 1, joined = true, allowedToPost = true), detail)
        // An unknown group id gives an Error result, not an exception.
        assertTrue(repository.getGroupDetail(99, 10) is ApiResult.Error)
    }

    @Test
    fun searchesByPageWithinTheClub() = runBlocking {
        val repository = component.groupApiRepository()
        // With one result per page, the two club 10 names containing "run" come one per page, and
        // a third page is empty. "Runners" matching shows that case is ignored. Group 23 also
        // matches but belongs to club 11.
        assertEquals(listOf("Runners"), names(repository.searchGroup("run", 1, 1, 10, 10)))
        assertEquals(listOf("Trail runners"), names(repository.searchGroup("run", 1, 2, 10, 10)))
        assertEquals(emptyList<String>(), names(repository.searchGroup("run", 1, 3, 10, 10)))
    }

    /**
     * Runs posted main-looper work up to 500 times with 20 ms sleeps between rounds, so about 10
     * seconds at most. It returns as soon as done() holds and returns silently on timeout, leaving
     * the next assertion to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun theGroupScreenTitlesItsHeaderAndItsMembersOpenTheirProfiles() {
        // Puts club 10, where group 21 lives, in the preferences before the screen starts.
        VelratoAppBase.prefs.putLong("club_id", 10L)
        val intent = velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailActivity
            .constructIntent(ApplicationProvider.getApplicationContext(), 21)
        val activity = org.robolectric.Robolectric.buildActivity(
            velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailActivity::class.java, intent).setup().get()
        // The title is filled only after the detail request returns and its result is posted to
        // the main thread.
        idleUntil { activity.titleView.text.isNotEmpty() }
        assertEquals("Yoga", activity.titleView.text.toString())

        (activity.titleView.parent as android.view.ViewGroup).getChildAt(1).performClick()
        val members = org.robolectric.Robolectric.buildActivity(velrato.android.virtuagym.presentation.screen.userlist.view.UserListActivity::class.java,
            org.robolectric.Shadows.shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { members.items.isNotEmpty() }
        val list = members.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        // Measuring and laying out the list by hand makes the adapter create and bind its rows;
        // without this, getChildAt(0) would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals("Ann", (list.getChildAt(0) as android.widget.TextView).text.toString())
        list.getChildAt(0).performClick()
        // Clicking the member row starts the profile screen with the member's user id, 7.
        assertEquals(7, org.robolectric.Shadows.shadowOf(members).nextStartedActivity.getIntExtra(
            velrato.android.virtuagym.presentation.screen.profile.view.UserProfileActivity.EXTRA_USER_ID, 0))
    }
}
