/*
 * Holds one flexible-schedule slot for Moshi: day, start and end times, booked flag, reason code,
 * optional staff id and nested event.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FlexibleScheduleEventJoinEventJsonModel(
    var day: String,
    var time_end: String,
    var time_start: String,
    var booked: Boolean,
    var reason: Int,
    var staff_guid: String?,
    var event: FlexibleScheduleEventJsonModel?
)
