/*
 * Serialises ActivityPutResponse to and from a five-key JSON object: statuscode, statusmessage,
 * result_count, timestamp and result. The constructor looks up one adapter per value type from
 * Moshi, and both directions share these adapters. fromJson fills nullable locals as names match
 * the options table. The constructor call then turns any still-null local into a missingProperty
 * error. toJson writes the five keys in a fixed order that mirrors the options list.
 */
package velrato.android.activity_core.domain.api.activity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityPutJsonModel

public class ActivityPutResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityPutResponse>() {
  /**
   * Indexes 0 to 4 returned by selectName follow this order and must stay in step with the when
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statuscode", "statusmessage",
      "result_count", "timestamp", "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "statuscode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "statusmessage")

  /**
   * This adapter is shared by result_count and timestamp, which both hold Long values.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "result_count")

  private val activityPutJsonModelAdapter: JsonAdapter<ActivityPutJsonModel> =
      moshi.adapter<ActivityPutJsonModel>(ActivityPutJsonModel::class.java, emptySet(), "result")

  public override fun fromJson(reader: JsonReader): ActivityPutResponse {
    var statuscode: Int? = null
    var statusmessage: String? = null
    var result_count: Long? = null
    var timestamp: Long? = null
    var result: ActivityPutJsonModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched key gives -1 and is skipped, so extra fields sent by the server do not stop
      // parsing.
      when (reader.selectName(options)){
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> statuscode = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("statuscode", "statuscode", reader)
        1 -> statusmessage = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("statusmessage", "statusmessage", reader)
        2 -> result_count = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("result_count", "result_count", reader)
        3 -> timestamp = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("timestamp", "timestamp", reader)
        // The nested result object is parsed by its own adapter; a literal null there fails with
        // unexpectedNull.
        4 -> result = activityPutJsonModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("result", "result", reader)
      }
    }
    reader.endObject()
    // This runs only after endObject, so a response lacking, for example, timestamp fails here
    // even if every other field parsed.
    return ActivityPutResponse(
      statuscode = statuscode ?: throw Util.missingProperty("statuscode", "statuscode", reader),
      statusmessage = statusmessage ?: throw Util.missingProperty("statusmessage", "statusmessage", reader),
      result_count = result_count ?: throw Util.missingProperty("result_count", "result_count", reader),
      timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
      result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ActivityPutResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statuscode")
    intAdapter.toJson(writer, value_.statuscode)
    writer.name("statusmessage")
    stringAdapter.toJson(writer, value_.statusmessage)
    writer.name("result_count")
    longAdapter.toJson(writer, value_.result_count)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("result")
    activityPutJsonModelAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  /**
   * 41 matches the string's length: 21 for the prefix, 19 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ActivityPutResponse").append(')') }
}
