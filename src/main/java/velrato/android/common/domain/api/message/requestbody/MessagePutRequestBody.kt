package velrato.android.common.domain.api.message.requestbody

import com.squareup.moshi.JsonClass

/** A new message: its text and its images (as the image upload gave them). */
@JsonClass(generateAdapter = true)
data class MessagePutRequestBody(val message: String, val images: List<String>)
