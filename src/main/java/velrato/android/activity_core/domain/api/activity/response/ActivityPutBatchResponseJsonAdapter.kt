/*
 * Converts ActivityPutBatchResponse to and from a JSON object with five keys: statuscode,
 * statusmessage, result_count, timestamp and result. The field adapters are resolved once from
 * Moshi in the constructor and used in both directions. fromJson gathers each recognised value
 * into a nullable local while scanning the object in any key order. It builds the response only
 * after endObject, so all five keys must be present and non-null. toJson always writes the keys in
 * the same order as the options table.
 */
package velrato.android.activity_core.domain.api.activity.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityPutBatchJsonModel

public class ActivityPutBatchResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActivityPutBatchResponse>() {
  /**
   * The when branches in fromJson depend on these positions, 0 to 4, in exactly this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statuscode", "statusmessage",
      "result_count", "timestamp", "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "statuscode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "statusmessage")

  /**
   * This one Long adapter serves both result_count and timestamp, since both fields are declared
   * as Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "result_count")

  private val activityPutBatchJsonModelAdapter: JsonAdapter<ActivityPutBatchJsonModel> =
      moshi.adapter<ActivityPutBatchJsonModel>(ActivityPutBatchJsonModel::class.java, emptySet(),
      "result")

  public override fun fromJson(reader: JsonReader): ActivityPutBatchResponse {
    // The locals start as null, so a null after the loop means the key never appeared.
    var statuscode: Int? = null
    var statusmessage: String? = null
    var result_count: Long? = null
    var timestamp: Long? = null
    var result: ActivityPutBatchJsonModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order; an unrecognised name returns -1 and is skipped together with
      // its value.
      when (reader.selectName(options)){
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null, such as "statuscode":null, throws unexpectedNull at once instead
        // of leaving the local empty.
        0 -> statuscode = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("statuscode", "statuscode", reader)
        1 -> statusmessage = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("statusmessage", "statusmessage", reader)
        2 -> result_count = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("result_count", "result_count", reader)
        3 -> timestamp = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("timestamp", "timestamp", reader)
        4 -> result = activityPutBatchJsonModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("result", "result", reader)
      }
    }
    reader.endObject()
    // Arguments are checked left to right, so with only {"statuscode":200} the first
    // missingProperty reported is statusmessage.
    return ActivityPutBatchResponse(
      statuscode = statuscode ?: throw Util.missingProperty("statuscode", "statuscode", reader),
      statusmessage = statusmessage ?: throw Util.missingProperty("statusmessage", "statusmessage", reader),
      result_count = result_count ?: throw Util.missingProperty("result_count", "result_count", reader),
      timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
      result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ActivityPutBatchResponse?) {
    // A null value is rejected here; wrapping this adapter with nullSafe() writes JSON null
    // instead.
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
    activityPutBatchJsonModelAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  /**
   * 46 is the exact length: a 21-character prefix, the 24-character type name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ActivityPutBatchResponse").append(')') }
}
