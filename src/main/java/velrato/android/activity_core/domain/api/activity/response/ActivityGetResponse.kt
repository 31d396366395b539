package velrato.android.activity_core.domain.api.activity.response

import com.squareup.moshi.JsonClass
import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel

/** The activity list of the API envelope; the other envelope keys are skipped. */
@JsonClass(generateAdapter = true)
data class ActivityGetResponse(
    val result_count: Int,
    val result: List<ActivityJsonModel>
)
