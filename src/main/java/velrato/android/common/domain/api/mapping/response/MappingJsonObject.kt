/*
 * One mapping entry: a type name plus a Long id, both required.
 */
package velrato.android.common.domain.api.mapping.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MappingJsonObject(var type: String, var id: Long)
