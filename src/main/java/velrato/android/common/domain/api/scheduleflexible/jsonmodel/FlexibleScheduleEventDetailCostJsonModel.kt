package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

/** One way to pay for an event: the credits it takes, as attributes; required, possibly empty. */
@JsonClass(generateAdapter = true)
data class FlexibleScheduleEventDetailCostJsonModel(
    val attributes: List<FlexibleScheduleEventDetailAttributeJsonModel>,
)
