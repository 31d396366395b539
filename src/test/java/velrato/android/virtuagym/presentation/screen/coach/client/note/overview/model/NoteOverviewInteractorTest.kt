package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model

import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

/** The selected client's notes, read over HTTP from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class NoteOverviewInteractorTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        val store = BackendStore()
        store.loadSeed(
            """{"users": [{"id": 10, "username": "coach", "password": "secret"}],
              "coach_clients": [{"id": 11, "coach_id": 10, "firstname": "Ben", "lastname": "Client"}],
              "client_notes": [
                {"uid": "n-1", "client_id": 11, "type": "intake", "coach_id": null, "training_id": 501,
                 "timestamp": 1700100000, "body": "Wants to run", "date": 1700100000},
                {"uid": "n-9", "client_id": 12, "type": "general", "coach_id": 10, "training_id": 9,
                 "timestamp": 1, "body": "Other client", "date": 1}]}"""
        )
        server = BackendServer(store).start()
        ApiSettings.setBaseUrl(ApplicationProvider.getApplicationContext<VelratoAppBase>(), server.baseUrl)
        ApiSettings.setCredentials("coach", "secret")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun readsOnlyTheClientsNotes() {
        val notes = ApplicationProvider.getApplicationContext<VelratoAppBase>().component.coachClientRequester().getNotes(11L).toBlocking().value()
        assertEquals(listOf("n-1"), notes.map { it.uid })
        assertEquals("intake", notes[0].type)
        assertNull(notes[0].coachId)
        assertEquals(501L, notes[0].trainingId)
    }
}
