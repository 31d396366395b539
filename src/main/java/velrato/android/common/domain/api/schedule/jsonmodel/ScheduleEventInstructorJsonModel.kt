/*
 * An instructor of a schedule event; Moshi requires id and name.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleEventInstructorJsonModel(
    val id: Int,
    val name: String,
)
