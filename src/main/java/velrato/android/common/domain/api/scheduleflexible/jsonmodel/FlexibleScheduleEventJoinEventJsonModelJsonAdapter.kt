/*
 * Converts FlexibleScheduleEventJoinEventJsonModel to and from a JSON object. It uses one Moshi
 * adapter per field type, built once at construction and reused on every call. fromJson gathers
 * values into nullable locals and skips unknown keys. It builds the model only after the object
 * closes, so required keys are checked last. The nested event goes through Moshi's adapter for
 * FlexibleScheduleEventJsonModel.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FlexibleScheduleEventJoinEventJsonModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FlexibleScheduleEventJoinEventJsonModel>() {
  /**
   * selectName returns the index of a key in this list, 0 for "day" up to 6 for "event". The when
   * branches in fromJson rely on that order, so the list and the branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("day", "time_end", "time_start",
      "booked", "reason", "staff_guid", "event")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "day")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "booked")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "reason")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "staff_guid")

  private val nullableFlexibleScheduleEventJsonModelAdapter:
      JsonAdapter<FlexibleScheduleEventJsonModel?> = moshi.adapter(FlexibleScheduleEventJsonModel::class.java,
      emptySet(), "event")

  /**
   * The capacity of 61 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 39 for
   * the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("FlexibleScheduleEventJoinEventJsonModel").append(')') }

  public override fun fromJson(reader: JsonReader): FlexibleScheduleEventJoinEventJsonModel {
    var day: String? = null
    var time_end: String? = null
    var time_start: String? = null
    var booked: Boolean? = null
    var reason: Int? = null
    var staff_guid: String? = null
    var event: FlexibleScheduleEventJsonModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped together with their whole value. A repeated key
      // simply overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required field throws JsonDataException here. An absent key is caught
        // only after endObject.
        0 -> day = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("day", "day", reader)
        1 -> time_end = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("time_end", "time_end", reader)
        2 -> time_start = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("time_start", "time_start", reader)
        3 -> booked = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("booked", "booked", reader)
        4 -> reason = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("reason", "reason", reader)
        // staff_guid and event stay null both when the key is absent and when its value is JSON
        // null, so the two cases cannot be told apart.
        5 -> staff_guid = nullableStringAdapter.fromJson(reader)
        6 -> event = nullableFlexibleScheduleEventJsonModelAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Missing required keys throw in parameter order, so only the first one is reported. For
    // example, an object holding only "day" fails on time_end.
    return FlexibleScheduleEventJoinEventJsonModel(
        day = day ?: throw Util.missingProperty("day", "day", reader),
        time_end = time_end ?: throw Util.missingProperty("time_end", "time_end", reader),
        time_start = time_start ?: throw Util.missingProperty("time_start", "time_start", reader),
        booked = booked ?: throw Util.missingProperty("booked", "booked", reader),
        reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
        staff_guid = staff_guid,
        event = event
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: FlexibleScheduleEventJoinEventJsonModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all seven keys in options order. Whether staff_guid and event appear when null
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("day")
    stringAdapter.toJson(writer, value_.day)
    writer.name("time_end")
    stringAdapter.toJson(writer, value_.time_end)
    writer.name("time_start")
    stringAdapter.toJson(writer, value_.time_start)
    writer.name("booked")
    booleanAdapter.toJson(writer, value_.booked)
    writer.name("reason")
    intAdapter.toJson(writer, value_.reason)
    writer.name("staff_guid")
    nullableStringAdapter.toJson(writer, value_.staff_guid)
    writer.name("event")
    nullableFlexibleScheduleEventJsonModelAdapter.toJson(writer, value_.event)
    writer.endObject()
  }
}
