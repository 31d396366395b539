/*
 * Request body carrying a single participant_id integer, serialized by its JSON adapter.
 */
package velrato.android.common.domain.api.scheduleflexible.requestbody

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class FlexibleScheduleJoinEventRequestBody(
    val participant_id: Int,
) : JsonModel
