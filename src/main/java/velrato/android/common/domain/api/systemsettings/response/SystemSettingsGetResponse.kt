/*
 * Wraps the settings payload in a response envelope; unlike the settings model, every property
 * here is non-null and required.
 */
package velrato.android.common.domain.api.systemsettings.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.systemsettings.jsonmodel.SystemSettingsJsonModel

@JsonClass(generateAdapter = true)
data class SystemSettingsGetResponse(
    var statuscode: Int,
    var statusmessage: String,
    var result_count: Long,
    var timestamp: Long,
    var result: SystemSettingsJsonModel,
)
