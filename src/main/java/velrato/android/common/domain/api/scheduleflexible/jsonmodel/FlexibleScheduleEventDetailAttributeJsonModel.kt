/*
 * Holds one credit attribute read from JSON, and credit_type is the only field that may be null.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FlexibleScheduleEventDetailAttributeJsonModel(
    var amount: Int,
    var club_id: Long,
    var credit_name: String,
    var credit_priority: Int,
    var credit_type: String?)
