package velrato.android.common.domain.api.mapping.response

import com.squareup.moshi.JsonClass

/** What a looked-up object maps to; "result" is required and never null (possibly empty). */
@JsonClass(generateAdapter = true)
data class MappingGetResponse(var result: List<MappingJsonObject>)
