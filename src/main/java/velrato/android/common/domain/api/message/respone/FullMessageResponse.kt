package velrato.android.common.domain.api.message.respone

import com.squareup.moshi.JsonClass

/** The answer to the full-text read of a message: "result" is the message's whole text. */
@JsonClass(generateAdapter = true)
data class FullMessageResponse(val result: String?)
