/*
 * One flexible schedule event: its timing, staff, booking state and activity. Non-null fields
 * without a default must be present. staff, event_guid and max_participants may be null.
 * member_is_booked, has_meeting_link and meeting_link fall back to false or empty.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlexibleScheduleEventJsonModel(
    val event_id: String,
    val event_guid: String? = null,
    val datetime_start: Long,
    val datetime_end: Long,
    val event_type: String,
    val staff: FlexibleScheduleEventStaffJsonModel?,
    val member_is_booked: Boolean = false,
    val created_timestamp: Long,
    val updated_timestamp: Long,
    val member_sync_timestamp: Long,
    val total_participants: Int,
    val max_participants: Int? = null,
    val has_meeting_link: Boolean = false,
    val meeting_link: String = "",
    val activity: FlexibleScheduleEventActivityJsonModel,
)
