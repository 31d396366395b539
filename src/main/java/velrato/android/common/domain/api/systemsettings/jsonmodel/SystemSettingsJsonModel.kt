/*
 * Holds the server's feature flags and image limits, one nullable property per JSON key, so any
 * key missing from a response simply stays null.
 */
package velrato.android.common.domain.api.systemsettings.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class SystemSettingsJsonModel(
    var enable_training_plan_weights: Boolean?,
    var use_batch_activity_inserts_api: Boolean?,
    var enable_ai_workout_creator: Boolean?,
    var max_images_in_post: Int?,
    var max_images_in_comment: Int?,
    var enable_emoji_in_community: Boolean?,
) : JsonModel
