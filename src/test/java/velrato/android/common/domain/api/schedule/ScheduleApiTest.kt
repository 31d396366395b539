/*
 * Tests the schedule repository's legacy events, flexible classes and categories, and the flexible
 * booking cycle of join, page, cancel and delete. It runs against a stub backend loaded from the
 * shared seed file. Each test starts its own server and store, so bookings made in one test do not
 * carry into the next. The repository comes from the injected graph only after the API settings
 * point at the server.
 */
package velrato.android.common.domain.api.schedule

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.scheduleflexible.requestbody.FlexibleScheduleClassesRequestBody
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScheduleApiTest {

    private lateinit var server: BackendServer
    private lateinit var repository: ScheduleRepository

    @Before
    fun setUp() {
        server = BackendServer(BackendStore().apply { loadSeed(File("stubs/backend-seed.json")) }).start()
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        ApiSettings.setBaseUrl(app, server.baseUrl)
        ApiSettings.setCredentials("demo", "demo")
        repository = app.component.scheduleRepository()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Unwraps a Success; any Error fails the cast at once.
     */
    private fun <T> ApiResult<T>.data(): T = (this as ApiResult.Success).data

    @Test
    fun readsTheLegacyEventsWithTheirInstructors() {
        // The two seeded events in this range come back with their instructor and booking rules.
        val events = runBlocking { repository.getEvents(10, 1767571200, 1767830400) }.data()
        assertEquals(listOf("500", "501"), events.map { it.event_id })
        assertEquals("Anna Coach", events[0].instructors.single().name)
        assertEquals(3600, events[0].bookable_before_duration)
        assertEquals("Cancel up to 2 hours before", events[0].cancel_time_msg)
    }

    @Test
    fun readsTheFlexibleClassesOfARangeAndTheCategories() {
        val body = FlexibleScheduleClassesRequestBody("class", "2026-01-07", "2026-01-09", false, true)
        val classes = runBlocking { repository.getFlexibleClasses(10, body) }.data()
        // Classes come in the seed's order, and only the second has staff and a meeting link.
        assertEquals(listOf("Pilates", "HIIT", "Body pump"), classes.map { it.activity.name })
        assertEquals("Ben Trainer", classes[1].staff!!.name)
        assertTrue(classes[1].has_meeting_link)
        assertEquals("https://meet.example.com/hiit", classes[1].meeting_link)
        assertEquals(1, classes[0].activity.costs!!.single().attributes.single().amount)
        val categories = runBlocking { repository.getFlexibleCategories(10) }.data()
        assertEquals(listOf("Mind & body", "Cardio", "Strength"), categories.map { it.name })
    }

    @Test
    fun booksListsAPageAndCancelsAndDeletes() = runBlocking {
        for (event in listOf("fe-1", "fe-2", "fe-3")) {
            // Each of the three events is booked on its first join.
            val joined = repository.joinFlexibleEvent(10, event, 100).data()
            assertTrue(joined.booked)
        }
        // Joining an already booked event is refused with reason 2. A full event gives reason 1 in
        // the last test.
        val again = repository.joinFlexibleEvent(10, "fe-1", 100).data()
        assertFalse(again.booked)
        assertEquals(2, again.reason)

        // Page 2 with page size 2 over three bookings gives last_page 2 and holds only the third
        // booking, fe-3.
        val second = repository.getFlexibleBookings(10, 2, 2).data()
        assertEquals(2, second.meta.last_page)
        assertEquals(3, second.meta.total)
        val booking = second.data.single()
        assertEquals("fe-3", booking.event.event_id)
        assertTrue(booking.event.member_is_booked)

        assertEquals("cancelled", repository.cancelFlexibleBooking(10, booking.id).data().status)
        val first = repository.getFlexibleBookings(10, 1, 2).data()
        assertEquals(listOf("fe-1", "fe-2"), first.data.map { it.event.event_id })
        // After the cancel, total falls from 3 to 2, so cancelled bookings drop out of the list.
        assertEquals(2, first.meta.total)
        assertEquals("deleted", repository.deleteFlexibleBooking(10, first.data[0].id).data().status)
        // Deleting the booking for fe-1 leaves only fe-2.
        assertEquals(listOf("fe-2"), repository.getFlexibleBookings(10, 1, 2).data().data.map { it.event.event_id })
    }

    @Test
    fun aFullEventRefusesAndAnErrorStatusReachesTheCaller() = runBlocking {
        // The test edits the live store the server reads from, so setting max_participants to 0
        // makes fe-1 full without a restart.
        server.store.table("flexible_schedule_events").first { it["event_id"] == "fe-1" }["max_participants"] = 0L
        val refused = repository.joinFlexibleEvent(10, "fe-1", 100).data()
        assertFalse(refused.booked)
        assertEquals(1, refused.reason)

        // An unknown booking id yields a 404 inside the Error result.
        val error = (repository.cancelFlexibleBooking(10, 999) as ApiResult.Error).exception as HttpError
        assertEquals(404, error.statusCode)
    }
}
