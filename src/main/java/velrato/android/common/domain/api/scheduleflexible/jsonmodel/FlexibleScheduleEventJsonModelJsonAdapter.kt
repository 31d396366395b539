/*
 * Converts FlexibleScheduleEventJsonModel to and from a JSON object through per-type Moshi
 * adapters built once at construction. fromJson reads keys into nullable locals. It tracks in the
 * bit mask mask0 which of the five defaulted constructor parameters were present: event_guid,
 * member_is_booked, max_participants, has_meeting_link and meeting_link. When all five appeared,
 * it calls the constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor by
 * reflection, passing the mask so the class supplies defaults for the absent ones. That
 * constructor is looked up once and cached in constructorRef, and toJson writes all fifteen keys
 * in a fixed order.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FlexibleScheduleEventJsonModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FlexibleScheduleEventJsonModel>() {
  /**
   * Indices 0 to 14 follow this key order and match the constructor parameter positions used as
   * mask0 bits. Reordering keys would break both the when branches and the mask constant.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event_id", "event_guid",
      "datetime_start", "datetime_end", "event_type", "staff", "member_is_booked",
      "created_timestamp", "updated_timestamp", "member_sync_timestamp", "total_participants",
      "max_participants", "has_meeting_link", "meeting_link", "activity")

  /**
   * Serves event_id, event_type and meeting_link, all of which are read as non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "event_guid")

  /**
   * One adapter covers datetime_start, datetime_end and the three timestamp fields.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      "datetime_start")

  private val nullableFlexibleScheduleEventStaffJsonModelAdapter:
      JsonAdapter<FlexibleScheduleEventStaffJsonModel?> = moshi.adapter(FlexibleScheduleEventStaffJsonModel::class.java,
      emptySet(), "staff")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "member_is_booked")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "total_participants")

  /**
   * Uses the boxed Int type so max_participants can hold null, unlike total_participants, which
   * uses intAdapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "max_participants")

  private val flexibleScheduleEventActivityJsonModelAdapter:
      JsonAdapter<FlexibleScheduleEventActivityJsonModel> = moshi.adapter(FlexibleScheduleEventActivityJsonModel::class.java,
      emptySet(), "activity")

  /**
   * Holds the synthetic constructor, found on the first call that needs it. Two threads racing on
   * that first lookup only repeat the reflection.
   */
  @Volatile
  private var constructorRef: Constructor<FlexibleScheduleEventJsonModel>? = null

  /**
   * 52 = 21 for "GeneratedJsonAdapter(" + 30 for the class name + 1 for ")".
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("FlexibleScheduleEventJsonModel").append(')') }

  @Suppress("DEPRECATION")
  public override fun fromJson(reader: JsonReader): FlexibleScheduleEventJsonModel {
    var event_id: String? = null
    var event_guid: String? = null
    var datetime_start: Long? = null
    var datetime_end: Long? = null
    var event_type: String? = null
    var staff: FlexibleScheduleEventStaffJsonModel? = null
    // member_is_booked and has_meeting_link start as false only to fill primitive constructor
    // slots. While their mask bit stays set, the synthetic constructor ignores the passed value
    // and uses the class default.
    var member_is_booked: Boolean? = false
    var created_timestamp: Long? = null
    var updated_timestamp: Long? = null
    var member_sync_timestamp: Long? = null
    var total_participants: Int? = null
    var max_participants: Int? = null
    var has_meeting_link: Boolean? = false
    var meeting_link: String? = null
    var activity: FlexibleScheduleEventActivityJsonModel? = null
    // -1 sets all 32 bits, and bit n still set means parameter n was absent and should take its
    // default. There are only 15 parameters, so one Int is enough.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required field throws JsonDataException here, while an absent key is
        // reported only after endObject.
        0 -> event_id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("event_id", "event_id", reader)
        1 -> {
          event_guid = nullableStringAdapter.fromJson(reader)
          // Clears bit 1 even when the value is JSON null, so an explicit null for event_guid
          // replaces its default rather than falling back to it.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> datetime_start = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("datetime_start", "datetime_start", reader)
        3 -> datetime_end = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("datetime_end", "datetime_end", reader)
        4 -> event_type = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("event_type", "event_type", reader)
        5 -> staff = nullableFlexibleScheduleEventStaffJsonModelAdapter.fromJson(reader)
        6 -> {
          member_is_booked = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("member_is_booked", "member_is_booked", reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> created_timestamp = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("created_timestamp", "created_timestamp", reader)
        8 -> updated_timestamp = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("updated_timestamp", "updated_timestamp", reader)
        9 -> member_sync_timestamp = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("member_sync_timestamp", "member_sync_timestamp", reader)
        10 -> total_participants = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("total_participants", "total_participants", reader)
        11 -> {
          max_participants = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          has_meeting_link = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("has_meeting_link", "has_meeting_link", reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          // meeting_link has a default but rejects JSON null, which throws instead of selecting
          // the default.
          meeting_link = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("meeting_link", "meeting_link", reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> activity = flexibleScheduleEventActivityJsonModelAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("activity", "activity", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffc7bd is -1 with bits 1, 6, 11, 12 and 13 cleared (0x2 + 0x40 + 0x800 + 0x1000 + 0x2000
    // = 0x3842), meaning all five defaulted keys were read. An object lacking only meeting_link
    // leaves bit 13 set, giving 0xffffe7bd, so it takes the reflective branch. In this branch the
    // casts to Boolean and String cannot fail, since each cleared bit means a non-null value was
    // assigned.
    if (mask0 == 0xffffc7bd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FlexibleScheduleEventJsonModel(
          event_id = event_id ?: throw Util.missingProperty("event_id", "event_id", reader),
          event_guid = event_guid,
          datetime_start = datetime_start ?: throw Util.missingProperty("datetime_start", "datetime_start", 
              reader),
          datetime_end = datetime_end ?: throw Util.missingProperty("datetime_end", "datetime_end", reader),
          event_type = event_type ?: throw Util.missingProperty("event_type", "event_type", reader),
          staff = staff,
          member_is_booked = member_is_booked as Boolean,
          created_timestamp = created_timestamp ?: throw Util.missingProperty("created_timestamp",
              "created_timestamp", reader),
          updated_timestamp = updated_timestamp ?: throw Util.missingProperty("updated_timestamp",
              "updated_timestamp", reader),
          member_sync_timestamp = member_sync_timestamp ?:
              throw Util.missingProperty("member_sync_timestamp", "member_sync_timestamp", reader),
          total_participants = total_participants ?: throw Util.missingProperty("total_participants",
              "total_participants", reader),
          max_participants = max_participants,
          has_meeting_link = has_meeting_link as Boolean,
          meeting_link = meeting_link as String,
          activity = activity ?: throw Util.missingProperty("activity", "activity", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FlexibleScheduleEventJsonModel> = this.constructorRef ?:
          FlexibleScheduleEventJsonModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          String::class.java, FlexibleScheduleEventStaffJsonModel::class.java,
          Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaObjectType, Boolean::class.javaPrimitiveType, String::class.java,
          FlexibleScheduleEventActivityJsonModel::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Caches the constructor so later calls skip getDeclaredConstructor.
              this.constructorRef = it }
      // Arguments follow the lookup's type order: the fifteen fields, then mask0 to say which
      // defaults apply, then null for the marker. Required fields still throw missingProperty
      // here. A null meeting_link or false booleans are placeholders that the constructor replaces
      // when their bit is set.
      return localConstructor.newInstance(
          event_id ?: throw Util.missingProperty("event_id", "event_id", reader),
          event_guid,
          datetime_start ?: throw Util.missingProperty("datetime_start", "datetime_start", reader),
          datetime_end ?: throw Util.missingProperty("datetime_end", "datetime_end", reader),
          event_type ?: throw Util.missingProperty("event_type", "event_type", reader),
          staff,
          member_is_booked,
          created_timestamp ?: throw Util.missingProperty("created_timestamp", "created_timestamp", reader),
          updated_timestamp ?: throw Util.missingProperty("updated_timestamp", "updated_timestamp", reader),
          member_sync_timestamp ?: throw Util.missingProperty("member_sync_timestamp", "member_sync_timestamp",
              reader),
          total_participants ?: throw Util.missingProperty("total_participants", "total_participants", reader),
          max_participants,
          has_meeting_link,
          meeting_link,
          activity ?: throw Util.missingProperty("activity", "activity", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FlexibleScheduleEventJsonModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes keys in options order. Whether the null-capable event_guid, staff and
    // max_participants appear when null depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("event_id")
    stringAdapter.toJson(writer, value_.event_id)
    writer.name("event_guid")
    nullableStringAdapter.toJson(writer, value_.event_guid)
    writer.name("datetime_start")
    longAdapter.toJson(writer, value_.datetime_start)
    writer.name("datetime_end")
    longAdapter.toJson(writer, value_.datetime_end)
    writer.name("event_type")
    stringAdapter.toJson(writer, value_.event_type)
    writer.name("staff")
    nullableFlexibleScheduleEventStaffJsonModelAdapter.toJson(writer, value_.staff)
    writer.name("member_is_booked")
    booleanAdapter.toJson(writer, value_.member_is_booked)
    writer.name("created_timestamp")
    longAdapter.toJson(writer, value_.created_timestamp)
    writer.name("updated_timestamp")
    longAdapter.toJson(writer, value_.updated_timestamp)
    writer.name("member_sync_timestamp")
    longAdapter.toJson(writer, value_.member_sync_timestamp)
    writer.name("total_participants")
    intAdapter.toJson(writer, value_.total_participants)
    writer.name("max_participants")
    nullableIntAdapter.toJson(writer, value_.max_participants)
    writer.name("has_meeting_link")
    booleanAdapter.toJson(writer, value_.has_meeting_link)
    writer.name("meeting_link")
    stringAdapter.toJson(writer, value_.meeting_link)
    writer.name("activity")
    flexibleScheduleEventActivityJsonModelAdapter.toJson(writer, value_.activity)
    writer.endObject()
  }
}
