package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.squareup.moshi.JsonClass

/** What the API answers for one stored activity: its server id and edit time. */
@JsonClass(generateAdapter = true)
data class ActivityPutJsonModel(
    val id: Long,
    val timestamp_edit: Long,
)
