/*
 * Response wrapper whose required result field holds one SupportAccessJsonModel, with no other
 * fields.
 */
package velrato.android.common.domain.api.supportaccess.response

import com.squareup.moshi.JsonClass

import velrato.android.common.domain.api.supportaccess.jsonmodel.SupportAccessJsonModel

@JsonClass(generateAdapter = true)
data class SupportAccessGetResponse(var result: SupportAccessJsonModel)
