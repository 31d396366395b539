package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.squareup.moshi.JsonClass

/** What the API answers for a batch: one entry per stored activity, in the order sent. */
@JsonClass(generateAdapter = true)
data class ActivityPutBatchJsonModel(
    val activities: List<ActivityPutJsonModel>,
)
