package velrato.android.common.domain.api.message.respone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** The adapter that Moshi's code generator writes for FullMessageResponse (written out here: the build runs no code generators). */
class FullMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FullMessageResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("result")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "result")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FullMessageResponse").append(')') }

  override fun fromJson(reader: JsonReader): FullMessageResponse {
    var result: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> result = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return FullMessageResponse(result = result)
  }

  override fun toJson(writer: JsonWriter, value_: FullMessageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableStringAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
