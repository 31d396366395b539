/*
 * Reads and writes ActivityGetResponse as a JSON object with the keys result_count and result,
 * using Moshi. Both field adapters are fetched once from the supplied Moshi and shared by fromJson
 * and toJson. fromJson matches names against the options table and only builds the object once the
 * JSON object has closed.
 */
package velrato.android.activity_core.domain.api.activity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel

public class ActivityGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityGetResponse>() {
  /**
   * selectName returns the position in this list, so 0 means result_count and 1 means result;
   * reordering these strings means renumbering the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result_count", "result")

  private val nullableIntAdapter: JsonAdapter<Int> = moshi
      .adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "result_count")

  private val listOfActivityJsonModelAdapter: JsonAdapter<List<ActivityJsonModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ActivityJsonModel::class.java), emptySet(),
      "result")

  public override fun fromJson(reader: JsonReader): ActivityGetResponse {
    var result_count: Int? = null
    var result: List<ActivityJsonModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key such as "extra" yields -1 and both its name and value are skipped; a
      // repeated known key overwrites the earlier value.
      when (reader.selectName(options)){
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> result_count = nullableIntAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("result_count", "result_count", reader)
        1 -> result = listOfActivityJsonModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("result", "result", reader)
      }
    }
    reader.endObject()
    // If either key is absent, for example {"result_count":2}, missingProperty is thrown instead
    // of a partial object being built.
    return ActivityGetResponse(
      result_count = result_count ?: throw Util.missingProperty("result_count", "result_count", reader),
      result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ActivityGetResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result_count")
    nullableIntAdapter.toJson(writer, value_.result_count)
    writer.name("result")
    listOfActivityJsonModelAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  /**
   * 41 is the exact length: 21 for the prefix, 19 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ActivityGetResponse").append(')') }
}
