package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.squareup.moshi.JsonClass

/** One activity definition of the activity API: the library entry the browser lists and the player shows. */
@JsonClass(generateAdapter = true)
data class ActivityJsonModel(
    val id: Long,
    val name: String,
    val display_name: String? = null,
    val description: String? = null,
    val tags: String? = null,
    val thumbnail: String? = null,
    val image: String? = null,
    val video: String? = null,
    val video_thumbnail: String? = null,
    val duration: Int? = null,
    val equipment: String? = null,
    val muscle_groups: String? = null,
    val difficulty: Int? = null,
    val category: String? = null,
    val type: String? = null,
    val club_id: Long? = null,
    val is_custom: Int? = null,
    val is_private: Int? = null,
    val owner_id: Long? = null,
    val is_hidden: Int? = null,
    val is_video_workout: Int? = null,
    val gps_trackable: Int? = null,
    val priority: Int? = null,
    val enabled: Int? = null,
    val archived: Int? = null,
    val deleted: Int? = null,
    val timestamp_edit: Long? = null,
)
