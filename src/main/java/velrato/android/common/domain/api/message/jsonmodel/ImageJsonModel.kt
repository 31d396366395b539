package velrato.android.common.domain.api.message.jsonmodel

import com.squareup.moshi.JsonClass

/** An image attached to a message or a comment: its address. */
@JsonClass(generateAdapter = true)
data class ImageJsonModel(val url: String)
