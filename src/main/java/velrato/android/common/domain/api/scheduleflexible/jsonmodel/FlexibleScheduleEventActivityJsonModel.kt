/*
 * The activity behind a flexible schedule event. Non-null fields without a default, such as id,
 * capacity, category, settings and activity_id, must be present. Nullable ones may be null or
 * absent.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlexibleScheduleEventActivityJsonModel(
    val id: Long,
    val name: String,
    val color: String,
    val capacity: Int,
    val image: String? = null,
    val description: String? = null,
    val category: FlexibleScheduleEventCategoryJsonModel,
    val visibility: Int,
    val settings: FlexibleScheduleEventSettingsJsonModel,
    val costs: List<FlexibleScheduleEventDetailCostJsonModel>? = null,
    val trans: FlexibleScheduleEventDetailTranslationJsonModel?,
    val activity_id: Long,
)
