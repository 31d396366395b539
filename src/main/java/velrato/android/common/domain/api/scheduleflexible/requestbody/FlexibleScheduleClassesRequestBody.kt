package velrato.android.common.domain.api.scheduleflexible.requestbody

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

/** Asks for the classes of a date range: dates as yyyy-MM-dd, both included. */
@JsonClass(generateAdapter = true)
data class FlexibleScheduleClassesRequestBody(
    val event_type: String,
    val date_start: String,
    val date_end: String,
    val incomplete: Boolean,
    val booking_rules: Boolean,
) : JsonModel
