package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

/** The booking settings of an event's activity; online_booking is required. */
@JsonClass(generateAdapter = true)
data class FlexibleScheduleEventSettingsJsonModel(
    val online_booking: Boolean,
)
