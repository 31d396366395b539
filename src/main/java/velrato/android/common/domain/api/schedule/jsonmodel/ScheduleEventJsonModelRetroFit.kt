package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonClass

/** One class of the club's (legacy) schedule, read through Retrofit. */
@JsonClass(generateAdapter = true)
data class ScheduleEventJsonModelRetroFit(
    val event_id: String = "",
    val activity_id: Int = 0,
    val schedule_id: Int = 0,
    val event_start: Int = 0,
    val event_end: Int = 0,
    val attendees: Int = 0,
    val max_attendees: Int = 0,
    val joined: Int = 0,
    val joinable: Int = 0,
    val deleted: Int = 0,
    val bookable_from_timestamp: Int = 0,
    val bookable_before_duration: Int? = null,
    val class_location: String? = null,
    val location: String? = null,
    val description: String? = null,
    val enough_credits: Boolean = false,
    val hide_participants_amount: Int = 0,
    val instructor_id: Int = 0,
    val instructor_member_id: Int = 0,
    val instructor_name: String = "",
    val instructor_pic: String = "",
    val is_full: Boolean = false,
    val is_instructor_pic: Boolean = false,
    val service_cost: Int = 0,
    val service_name: String = "",
    val is_too_late: Boolean = false,
    val can_join_waiting_list: Boolean = false,
    val hide_from_client_view: Boolean = false,
    val cancel_before_duration: Int = 0,
    val cancel_time_msg: String = "",
    val is_refundable: Boolean = false,
    val second_instructor_name: String = "",
    val instructors: List<ScheduleEventInstructorJsonModel> = emptyList(),
    val external_link: ScheduleEventLinkJsonModelRetroFit? = null,
    val covid19_booking_warning_enabled: Boolean = false,
)
