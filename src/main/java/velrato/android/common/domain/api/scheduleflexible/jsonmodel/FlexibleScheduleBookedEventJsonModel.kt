package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

/** One booking of the member: its id (to cancel or delete it), its status and the event. */
@JsonClass(generateAdapter = true)
data class FlexibleScheduleBookedEventJsonModel(
    val id: Long,
    val status: String,
    val event: FlexibleScheduleEventJsonModel,
)
