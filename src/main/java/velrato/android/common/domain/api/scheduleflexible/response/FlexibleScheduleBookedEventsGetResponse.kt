/*
 * Holds one page of booked events in data and the pagination model in meta; both are required and
 * remain mutable after parsing.
 */
package velrato.android.common.domain.api.scheduleflexible.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleBookedEventJsonModel
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleSchedulePaginationJsonModel

@JsonClass(generateAdapter = true)
data class FlexibleScheduleBookedEventsGetResponse(
    var data: List<FlexibleScheduleBookedEventJsonModel>,
    var meta: FlexibleSchedulePaginationJsonModel,
)
