// Stand-in for the club API backend (the vendor's HTTP JSON API, which can't be had): the class
// schedule routes, legacy and flexible, answering from the store's tables.
package velrato.stubs.backend

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Tables: "schedule_events" (legacy events, each with its club_id), "flexible_schedule_events"
 * (flexible events, each with its club_id), "flexible_schedule_categories" (club_id, category_guid,
 * name) and "flexible_schedule_bookings" (id, club_id, user_id, participant_id, event_id, status
 * "booked" or "cancelled"). Times are Unix seconds, days UTC.
 *
 * Paths below /api/ (all need a signed-in user):
 *  GET    v1/club/{clubId}/events?timestamp_start=S&timestamp_end=E   legacy events starting in [S, E]
 *  POST   v1/club/{clubId}/flexible-schedule/classes                   body {event_type, date_start,
 *         date_end (yyyy-MM-dd, both included), incomplete, booking_rules}: the events of that type
 *  GET    v1/club/{clubId}/flexible-schedule/categories                the club's categories
 *  POST   v1/club/{clubId}/flexible-schedule/events/{eventId}/join     body {participant_id}: books the
 *         user; {day, time_start, time_end, booked, reason, staff_guid, event}, reason 0 booked,
 *         1 the event is full, 2 already booked
 *  GET    v1/club/{clubId}/flexible-schedule/bookings?page=P&per_page=N the user's booked events,
 *         {data, meta {current_page, last_page, per_page, total}}; P from 1, N 10 unless given
 *  PUT    v1/club/{clubId}/flexible-schedule/bookings/{id}/cancel      {status "cancelled", status_code}
 *  DELETE v1/club/{clubId}/flexible-schedule/bookings/{id}             {status "deleted", status_code}
 * The flexible answers are bare JSON (no envelope); errors keep the envelope and the HTTP status.
 */
object ScheduleRoutes : BackendRoutes {

    private val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC)
    private val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneOffset.UTC)

    override fun route(call: BackendServer.Call, store: BackendStore): BackendRoutes.Answer? {
        val s = call.segments
        if (s.size < 4 || s[0] != "v1" || s[1] != "club") return null
        val clubId = s[2].toLongOrNull() ?: return null
        val m = call.method
        synchronized(store) {
            return when {
                m == "GET" && call.path("v1", "club", "*", "events") -> {
                    call.requireUser()
                    val start = call.query["timestamp_start"]?.toLongOrNull() ?: 0L
                    val end = call.query["timestamp_end"]?.toLongOrNull() ?: Long.MAX_VALUE
                    BackendRoutes.Answer(store.table("schedule_events").filter {
                        BackendJson.long(it["club_id"]) == clubId && (BackendJson.long(it["event_start"]) ?: 0L) in start..end
                    }.sortedBy { BackendJson.long(it["event_start"]) })
                }

                m == "POST" && call.path("v1", "club", "*", "flexible-schedule", "classes") -> {
                    val userId = call.userId()
                    val body = call.bodyObject()
                    val from = date(body["date_start"], "date_start")
                    val until = date(body["date_end"], "date_end")
                    val type = body["event_type"] as? String ?: throw BackendServer.ApiException(400, "event_type is missing")
                    bare(events(store, clubId).filter {
                        it["event_type"] == type && dayOf(it) >= from && dayOf(it) <= until
                    }.sortedBy { BackendJson.long(it["datetime_start"]) }.map { view(store, it, userId) })
                }

                m == "GET" && call.path("v1", "club", "*", "flexible-schedule", "categories") -> {
                    call.requireUser()
                    bare(store.table("flexible_schedule_categories").filter { BackendJson.long(it["club_id"]) == clubId })
                }

                m == "POST" && call.path("v1", "club", "*", "flexible-schedule", "events", "*", "join") -> {
                    val userId = call.userId()
                    val participantId = BackendJson.long(call.bodyObject()["participant_id"])
                        ?: throw BackendServer.ApiException(400, "participant_id is missing")
                    val event = events(store, clubId).firstOrNull { it["event_id"] == s[5] }
                        ?: throw BackendServer.ApiException(404, "Event not found")
                    val total = BackendJson.long(event["total_participants"]) ?: 0L
                    val max = BackendJson.long(event["max_participants"])
                    val reason = when {
                        booking(store, clubId, userId) { it["event_id"] == s[5] } != null -> 2
                        max != null && total >= max -> 1
                        else -> 0
                    }
                    if (reason == 0) {
                        val bookings = store.table("flexible_schedule_bookings")
                        bookings.add(linkedMapOf(
                            "id" to store.nextId(bookings), "club_id" to clubId, "user_id" to userId,
                            "participant_id" to participantId, "event_id" to s[5], "status" to "booked"
                        ))
                        event["total_participants"] = total + 1
                    }
                    val start = Instant.ofEpochSecond(BackendJson.long(event["datetime_start"]) ?: 0L)
                    val end = Instant.ofEpochSecond(BackendJson.long(event["datetime_end"]) ?: 0L)
                    @Suppress("UNCHECKED_CAST")
                    bare(linkedMapOf(
                        "day" to DAY.format(start), "time_start" to TIME.format(start), "time_end" to TIME.format(end),
                        "booked" to (reason == 0), "reason" to reason,
                        "staff_guid" to (event["staff"] as? Map<String, Any?>)?.get("guid"), "event" to view(store, event, userId)
                    ))
                }

                m == "GET" && call.path("v1", "club", "*", "flexible-schedule", "bookings") -> {
                    val userId = call.userId()
                    val page = (call.query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
                    val perPage = (call.query["per_page"]?.toIntOrNull() ?: 10).coerceAtLeast(1)
                    val booked = store.table("flexible_schedule_bookings").filter {
                        BackendJson.long(it["club_id"]) == clubId && BackendJson.long(it["user_id"]) == userId && it["status"] == "booked"
                    }.sortedBy { BackendJson.long(it["id"]) }
                    val data = booked.drop((page - 1) * perPage).take(perPage).mapNotNull { booking ->
                        events(store, clubId).firstOrNull { it["event_id"] == booking["event_id"] }?.let {
                            linkedMapOf("id" to booking["id"], "status" to booking["status"], "event" to view(store, it, userId))
                        }
                    }
                    bare(linkedMapOf(
                        "data" to data,
                        "meta" to linkedMapOf(
                            "current_page" to page, "last_page" to maxOf(1, (booked.size + perPage - 1) / perPage),
                            "per_page" to perPage, "total" to booked.size
                        )
                    ))
                }

                m == "PUT" && call.path("v1", "club", "*", "flexible-schedule", "bookings", "*", "cancel") -> {
                    val booking = booking(store, clubId, call.userId()) { BackendJson.long(it["id"]) == s[5].toLongOrNull() }
                        ?: throw BackendServer.ApiException(404, "Booking not found")
                    booking["status"] = "cancelled"
                    leave(store, clubId, booking)
                    bare(linkedMapOf("status" to "cancelled", "status_code" to 200))
                }

                m == "DELETE" && call.path("v1", "club", "*", "flexible-schedule", "bookings", "*") -> {
                    val userId = call.userId()
                    val bookings = store.table("flexible_schedule_bookings")
                    val booking = bookings.firstOrNull {
                        BackendJson.long(it["id"]) == s[5].toLongOrNull() && BackendJson.long(it["club_id"]) == clubId &&
                            BackendJson.long(it["user_id"]) == userId
                    } ?: throw BackendServer.ApiException(404, "Booking not found")
                    bookings.remove(booking)
                    if (booking["status"] == "booked") leave(store, clubId, booking)
                    bare(linkedMapOf("status" to "deleted", "status_code" to 200))
                }

                else -> null
            }
        }
    }

    private fun bare(body: Any?) = BackendRoutes.Answer(BackendRoutes.Bare(body))

    private fun date(value: Any?, name: String): LocalDate = try {
        LocalDate.parse(value as String)
    } catch (e: Exception) {
        throw BackendServer.ApiException(400, "$name is not a yyyy-MM-dd date")
    }

    private fun dayOf(event: Map<String, Any?>): LocalDate =
        LocalDate.ofInstant(Instant.ofEpochSecond(BackendJson.long(event["datetime_start"]) ?: 0L), ZoneOffset.UTC)

    private fun events(store: BackendStore, clubId: Long) =
        store.table("flexible_schedule_events").filter { BackendJson.long(it["club_id"]) == clubId }

    private fun booking(store: BackendStore, clubId: Long, userId: Long, match: (Map<String, Any?>) -> Boolean) =
        store.table("flexible_schedule_bookings").firstOrNull {
            BackendJson.long(it["club_id"]) == clubId && BackendJson.long(it["user_id"]) == userId && it["status"] == "booked" && match(it)
        }

    private fun leave(store: BackendStore, clubId: Long, booking: Map<String, Any?>) {
        val event = events(store, clubId).firstOrNull { it["event_id"] == booking["event_id"] } ?: return
        event["total_participants"] = ((BackendJson.long(event["total_participants"]) ?: 1L) - 1L).coerceAtLeast(0L)
    }

    private fun view(store: BackendStore, event: Map<String, Any?>, userId: Long): Map<String, Any?> =
        LinkedHashMap(event).apply {
            this["member_is_booked"] = booking(store, BackendJson.long(event["club_id"]) ?: 0L, userId) { it["event_id"] == event["event_id"] } != null
        }
}
