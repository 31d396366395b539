/*
 * Holds a required status string and an integer status_code read from a response.
 */
package velrato.android.common.domain.api.scheduleflexible.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlexibleScheduleEventCancelDeleteResponse(
    var status: String,
    var status_code: Int,
)
