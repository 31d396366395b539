package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonClass

/** One instructor of a schedule event; both keys are required. */
@JsonClass(generateAdapter = true)
data class ScheduleEventInstructorJsonModel(
    val id: Int,
    val name: String,
)
