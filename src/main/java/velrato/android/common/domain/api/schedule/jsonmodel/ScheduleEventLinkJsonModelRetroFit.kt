package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonClass

/** The external link of a schedule event (e.g. an online class); title may be null or absent. */
@JsonClass(generateAdapter = true)
data class ScheduleEventLinkJsonModelRetroFit(
    val url: String,
    val title: String?,
)
