/*
 * Wraps the Retrofit ScheduleApi for the class schedule in suspend calls that each return
 * ApiResult. Every public method passes two lambdas to the shared call helper: one makes the
 * request, one reshapes a successful body. call turns a non-2xx or bodyless response into an
 * HttpError carrying the code, message and error body text. It turns any other exception into
 * Error and rethrows cancellation.
 */
package velrato.android.common.domain.api.schedule

import retrofit2.Response
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.schedule.jsonmodel.ScheduleEventJsonModelRetroFit
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleCategoryJsonModel
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleEventJoinEventJsonModel
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleEventJsonModel
import velrato.android.common.domain.api.scheduleflexible.requestbody.FlexibleScheduleClassesRequestBody
import velrato.android.common.domain.api.scheduleflexible.requestbody.FlexibleScheduleJoinEventRequestBody
import velrato.android.common.domain.api.scheduleflexible.response.FlexibleScheduleBookedEventsGetResponse
import velrato.android.common.domain.api.scheduleflexible.response.FlexibleScheduleEventCancelDeleteResponse
import javax.inject.Inject

/** The club's class schedule over the ScheduleApi: the legacy events, and the flexible schedule's classes, categories, bookings. */
class ScheduleRepository @Inject constructor() {

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    /**
     * A getter rather than a stored property, so scheduleApi is read from the lateinit client at
     * call time. It is not read at construction, before injection has set the client.
     */
    private val api get() = retrofitApiClient.scheduleApi

    /** The legacy events starting between the two Unix times (seconds); no result is an empty list. */
    suspend fun getEvents(clubId: Long, timestampStart: Long, timestampEnd: Long): ApiResult<List<ScheduleEventJsonModelRetroFit>> =
        call({ api.getEvents(clubId, timestampStart, timestampEnd) }) { it.result ?: emptyList() }

    /**
     * The body is already the list of classes, so the map hands it through unchanged.
     */
    suspend fun getFlexibleClasses(clubId: Long, body: FlexibleScheduleClassesRequestBody): ApiResult<List<FlexibleScheduleEventJsonModel>> =
        call({ api.getFlexibleClasses(clubId, body) }) { it }

    suspend fun getFlexibleCategories(clubId: Long): ApiResult<List<FlexibleScheduleCategoryJsonModel>> =
        call({ api.getFlexibleCategories(clubId) }) { it }

    /** Books the member (participantId) on the event; booked false and a reason when refused. */
    suspend fun joinFlexibleEvent(clubId: Long, eventId: String, participantId: Int): ApiResult<FlexibleScheduleEventJoinEventJsonModel> =
        call({ api.joinFlexibleEvent(clubId, eventId, FlexibleScheduleJoinEventRequestBody(participantId)) }) { it }

    /**
     * Page and perPage go to the server as given. The whole response object is returned, not a
     * part of it.
     */
    suspend fun getFlexibleBookings(clubId: Long, page: Int, perPage: Int): ApiResult<FlexibleScheduleBookedEventsGetResponse> =
        call({ api.getFlexibleBookings(clubId, page, perPage) }) { it }

    suspend fun cancelFlexibleBooking(clubId: Long, bookingId: Long): ApiResult<FlexibleScheduleEventCancelDeleteResponse> =
        call({ api.cancelFlexibleBooking(clubId, bookingId) }) { it }

    suspend fun deleteFlexibleBooking(clubId: Long, bookingId: Long): ApiResult<FlexibleScheduleEventCancelDeleteResponse> =
        call({ api.deleteFlexibleBooking(clubId, bookingId) }) { it }

    /**
     * request is a suspend lambda so the Retrofit call runs inside the try, and map runs only on a
     * successful, non-null body. Example: a 404 whose error body reads some text becomes
     * Error(HttpError(404, message, that text)).
     */
    private suspend fun <B, T> call(request: suspend () -> Response<B>, map: (B) -> T): ApiResult<T> {
        return try {
            val response = request()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                ApiResult.Success(map(body))
            } else {
                // string() reads and consumes the OkHttp error body, so it can be read only once.
                ApiResult.Error(HttpError(response.code(), response.message(), response.errorBody()?.string()))
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming an Error.
            throw e
        } catch (e: Exception) {
            ApiResult.Error(e)
        }
    }
}
