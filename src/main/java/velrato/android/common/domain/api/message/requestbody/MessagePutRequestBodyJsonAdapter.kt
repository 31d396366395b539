/*
 * Converts MessagePutRequestBody to and from a JSON object holding a "message" string and an
 * "images" list of strings. Both keys are required when reading: a missing key and an explicit
 * null each throw, while unknown keys are skipped. Writing always emits both keys in this same
 * order.
 */
package velrato.android.common.domain.api.message.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MessagePutRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<MessagePutRequestBody>() {

  /**
   * Index 0 and index 1 must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "images")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "images")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MessagePutRequestBody").append(')') }

  override fun fromJson(reader: JsonReader): MessagePutRequestBody {
    var message: String? = null
    var images: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          message = stringAdapter.fromJson(reader)
          // An explicit JSON null fails immediately, before the missing-key check at the end.
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader)
          }
        }
        1 -> {
          images = listOfStringAdapter.fromJson(reader)
          if (images == null) {
            throw Util.unexpectedNull("images", "images", reader)
          }
        }
      }
    }
    reader.endObject()
    // Missing keys are found only after the whole object has been read, so the error is reported
    // from the end of the object. A repeated key keeps its last value.
    return MessagePutRequestBody(
        message ?: throw Util.missingProperty("message", "message", reader),
        images ?: throw Util.missingProperty("images", "images", reader)
    )
  }

  /**
   * Null input throws instead of writing a JSON null; use nullSafe for nullable values.
   */
  override fun toJson(writer: JsonWriter, value_: MessagePutRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("images")
    listOfStringAdapter.toJson(writer, value_.images)
    writer.endObject()
  }
}
