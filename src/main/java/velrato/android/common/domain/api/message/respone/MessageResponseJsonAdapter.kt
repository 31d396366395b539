package velrato.android.common.domain.api.message.respone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.domain.api.message.jsonmodel.MessageJsonModel

/** The adapter that Moshi's code generator writes for MessageResponse (written out here: the build runs no code generators). */
class MessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MessageResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("result")
  private val nullableListOfMessageJsonModelAdapter: JsonAdapter<List<MessageJsonModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageJsonModel::class.java),
      emptySet(), "result")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MessageResponse").append(')') }

  override fun fromJson(reader: JsonReader): MessageResponse {
    var result: List<MessageJsonModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> result = nullableListOfMessageJsonModelAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return MessageResponse(result = result)
  }

  override fun toJson(writer: JsonWriter, value_: MessageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableListOfMessageJsonModelAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
