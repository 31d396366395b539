/*
 * Retrofit suspend endpoints for one club's schedule, each taking the club id in the path. The
 * flexible-schedule reads bind either to plain lists of JSON models or to their own response
 * types. Their converter therefore has to accept bare JSON arrays as well as objects. Classes are
 * fetched with a POST because the request details travel in a FlexibleScheduleClassesRequestBody.
 * Bookings are paged with page and per_page, and a single booking can be cancelled with a PUT or
 * deleted with a DELETE.
 */
package velrato.android.common.data.api.service

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import velrato.android.common.domain.api.schedule.response.ScheduleEventsGetResponse
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleCategoryJsonModel
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleEventJoinEventJsonModel
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleEventJsonModel
import velrato.android.common.domain.api.scheduleflexible.requestbody.FlexibleScheduleClassesRequestBody
import velrato.android.common.domain.api.scheduleflexible.requestbody.FlexibleScheduleJoinEventRequestBody
import velrato.android.common.domain.api.scheduleflexible.response.FlexibleScheduleBookedEventsGetResponse
import velrato.android.common.domain.api.scheduleflexible.response.FlexibleScheduleEventCancelDeleteResponse

/** The club's class schedule: the legacy events (in the API envelope) and the flexible schedule, whose answers are the bare JSON that the response types name. */
interface ScheduleApi {

    /** Events starting between the two Unix times (seconds). */
    @GET("v1/club/{clubId}/events")
    suspend fun getEvents(
        @Path("clubId") clubId: Long,
        @Query("timestamp_start") timestampStart: Long,
        @Query("timestamp_end") timestampEnd: Long
    ): Response<ScheduleEventsGetResponse>

    /**
     * A POST that reads data. The answer is the list of classes, bound directly to
     * List<FlexibleScheduleEventJsonModel> with no envelope.
     */
    @POST("v1/club/{clubId}/flexible-schedule/classes")
    suspend fun getFlexibleClasses(
        @Path("clubId") clubId: Long,
        @Body body: FlexibleScheduleClassesRequestBody
    ): Response<List<FlexibleScheduleEventJsonModel>>

    /**
     * Takes no query parameters. The categories come back as one unpaged list.
     */
    @GET("v1/club/{clubId}/flexible-schedule/categories")
    suspend fun getFlexibleCategories(@Path("clubId") clubId: Long): Response<List<FlexibleScheduleCategoryJsonModel>>

    /**
     * Unlike the numeric ids of the other calls, eventId is a String and goes into the path as
     * given. The answer is the model of the join result.
     */
    @POST("v1/club/{clubId}/flexible-schedule/events/{eventId}/join")
    suspend fun joinFlexibleEvent(
        @Path("clubId") clubId: Long,
        @Path("eventId") eventId: String,
        @Body body: FlexibleScheduleJoinEventRequestBody
    ): Response<FlexibleScheduleEventJoinEventJsonModel>

    /** Pages count from 1. */
    @GET("v1/club/{clubId}/flexible-schedule/bookings")
    suspend fun getFlexibleBookings(
        @Path("clubId") clubId: Long,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<FlexibleScheduleBookedEventsGetResponse>

    /**
     * A PUT with no body: the path alone names the booking to cancel.
     */
    @PUT("v1/club/{clubId}/flexible-schedule/bookings/{bookingId}/cancel")
    suspend fun cancelFlexibleBooking(
        @Path("clubId") clubId: Long,
        @Path("bookingId") bookingId: Long
    ): Response<FlexibleScheduleEventCancelDeleteResponse>

    /**
     * Answers with the same type as cancelling. The two differ only in HTTP method and path.
     */
    @DELETE("v1/club/{clubId}/flexible-schedule/bookings/{bookingId}")
    suspend fun deleteFlexibleBooking(
        @Path("clubId") clubId: Long,
        @Path("bookingId") bookingId: Long
    ): Response<FlexibleScheduleEventCancelDeleteResponse>
}
