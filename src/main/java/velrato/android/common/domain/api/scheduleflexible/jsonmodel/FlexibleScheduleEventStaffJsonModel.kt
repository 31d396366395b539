package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

/** The staff member who gives an event; both keys are required. */
@JsonClass(generateAdapter = true)
data class FlexibleScheduleEventStaffJsonModel(
    val guid: String,
    val name: String,
)
