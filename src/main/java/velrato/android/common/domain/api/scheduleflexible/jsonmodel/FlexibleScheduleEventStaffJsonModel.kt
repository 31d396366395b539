/*
 * The staff member of an event; Moshi requires both guid and name.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlexibleScheduleEventStaffJsonModel(
    val guid: String,
    val name: String,
)
