package velrato.android.common.domain.api.message.respone

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.message.jsonmodel.MessageJsonModel
import velrato.android.networking.api.response.GetResponseWithResult

/** The answer to the message reads: "result" is a list of messages (one for a single message). */
@JsonClass(generateAdapter = true)
data class MessageResponse(override var result: List<MessageJsonModel>?) :
    GetResponseWithResult<List<MessageJsonModel>>
