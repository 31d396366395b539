package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

/** The category of an event's activity; all four keys are required. */
@JsonClass(generateAdapter = true)
data class FlexibleScheduleEventCategoryJsonModel(
    val guid: String,
    val category_guid: String,
    val name: String,
    val type: Int,
)
