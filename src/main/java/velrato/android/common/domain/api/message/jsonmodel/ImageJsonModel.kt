/*
 * An image attached to a message, given by its url, which Moshi requires.
 */
package velrato.android.common.domain.api.message.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageJsonModel(val url: String)
