/*
 * Tests the notes tab of a coach's Home screen against a local backend with coach 10, client 11
 * and two notes, only one of them for client 11. Setup stores the credentials and the id of the
 * client being acted for. loadedCoachHomeNotes then sets the coach flag, builds Home and waits
 * until the notes adapter has items. The first test checks that a refresh enqueues the
 * selected-client sync, that only client 11's note is listed, and that composing a note and
 * restarting the presenter adds a second row. The second test adds a note straight into the store
 * and waits for it to appear after a refresh.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view

import android.os.Looper
import androidx.fragment.app.FragmentContainerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import velrato.android.coaching.domain.model.note.MemberNoteType
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view.ComposeNoteActivity
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class NoteOverviewFragmentTest {

    private lateinit var server: BackendServer

    /**
     * Kept as a field so a test can add rows to the store the running server reads from.
     */
    private val store = BackendStore()

    @Before
    fun setUp() {
        store.loadSeed(
            """{"users": [{"id": 10, "username": "coach", "password": "secret"}],
              "coach_clients": [{"id": 11, "coach_id": 10}],
              "client_notes": [
                {"uid": "n-1", "client_id": 11, "type": "intake", "coach_id": null, "training_id": 501, "timestamp": 1, "body": "Run", "date": 1},
                {"uid": "n-9", "client_id": 12, "type": "general", "coach_id": 10, "training_id": 9, "timestamp": 1, "body": "Other", "date": 1}]}"""
        )
        server = BackendServer(store).start()
        ApiSettings.setBaseUrl(ApplicationProvider.getApplicationContext<VelratoAppBase>(), server.baseUrl)
        ApiSettings.setCredentials("coach", "secret")
        // The tab lists notes for this client id.
        VelratoAppBase.prefs.putLong(UserDetails.ACTING_FOR_CLIENT_ID, 11L)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Runs the main looper up to 500 times, 20 ms apart. Because repeat is inline, the return
     * leaves idle itself as soon as until() holds.
     */
    private fun idle(until: () -> Boolean) = repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (until()) return
        Thread.sleep(20)
    }

    private fun loadedCoachHomeNotes(): Pair<HomeActivity, NoteOverviewFragment> {
        VelratoAppBase.prefs.putBoolean(UserDetails.IS_COACH, true)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fragment = activity.findViewById<FragmentContainerView>(R.id.coach_client_notes).getFragment<NoteOverviewFragment>()
        // Waiting for a non-empty adapter makes sure the first load has finished before a test
        // acts.
        idle { fragment.noteOverviewAdapter.itemCount > 0 }
        return activity to fragment
    }

    @Test
    fun coachHomeListsTheClientsNotesRefreshSyncsTheClientAndTheComposerAddsOne() {
        val (activity, fragment) = loadedCoachHomeNotes()
        // Reads the listener from the fragment root's mListener field, so the root must be the
        // SwipeRefreshLayout. Calling onRefresh directly avoids simulating a swipe.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(fragment.view, "mListener").onRefresh()
        // Exactly one work info must exist under the selected-client sync's unique work name.
        assertEquals(1, WorkManager.getInstance(activity).getWorkInfosForUniqueWork(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type).get().size)
        assertEquals(listOf(Triple(MemberNoteType.INTAKE, 0, "Run")), fragment.noteOverviewAdapter.currentList.map { Triple(it.type, it.coachId, it.body) })

        fragment.binding.addNoteButton.performClick()
        val compose = Robolectric.buildActivity(ComposeNoteActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The composer must have focused the note input once the looper has run.
        assertTrue(compose.binding.noteInput.hasFocus())
        compose.binding.noteInput.setText("Add squats")
        compose.binding.saveButton.performClick()
        idle { compose.isFinishing }
        // Restarting the presenter reloads the list after the composer has finished. The new note
        // must come second, typed GENERAL and carrying the logged-in coach's id 10.
        fragment.presenter.start()
        idle { fragment.noteOverviewAdapter.itemCount == 2 }
        val added = fragment.noteOverviewAdapter.currentList[1]
        assertEquals(Triple(MemberNoteType.GENERAL, 10, "Add squats"), Triple(added.type, added.coachId, added.body))
    }

    @Test
    fun aNoteAddedOnTheServerShowsOnceTheRefreshedClientSyncHasRun() {
        val (_, fragment) = loadedCoachHomeNotes()
        // The row is added after the first load, so it can only appear through the refresh below.
        store.table("client_notes").add(mutableMapOf("uid" to "n-2", "client_id" to 11, "type" to "general", "coach_id" to 10, "training_id" to 1, "timestamp" to 2, "body" to "Stretch", "date" to 2))
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(fragment.view, "mListener").onRefresh()
        idle { fragment.noteOverviewAdapter.itemCount == 2 }
        assertEquals(listOf("Run", "Stretch"), fragment.noteOverviewAdapter.currentList.map { it.body })
    }
}
