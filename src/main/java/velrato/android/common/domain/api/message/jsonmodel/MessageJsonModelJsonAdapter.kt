/*
 * Converts MessageJsonModel to and from a JSON object with fourteen snake_case keys. It uses one
 * child adapter per value type, each created once from the supplied Moshi and shared by every
 * property of that type. Reading walks the object once: it matches each key against a prebuilt
 * option table, rejects explicit nulls and records in a bitmask which properties were seen. When
 * every key was seen, the primary constructor is called directly; otherwise a cached reflective
 * default-argument constructor receives the mask, so missing properties take their declared
 * defaults. Writing emits all fourteen keys in a fixed order.
 */
package velrato.android.common.domain.api.message.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageJsonModel>() {

  /**
   * Option index i maps to when branch i in fromJson and to mask bit 1 shl i, so this order must
   * stay in step with that method; for example "images" is index 10 and bit 0x400.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message_id", "message",
      "user_id", "user_avatar", "user_displayname", "nr_comments", "nr_likes", "user_liked",
      "timestamp", "video_url", "images", "image_width", "image_height", "posted_by_employee")
  /**
   * Serves every Int property, not only message_id; the name argument only labels lookup errors.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "message_id")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")
  private val listOfImageJsonModelAdapter: JsonAdapter<List<ImageJsonModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ImageJsonModel::class.java),
      emptySet(), "images")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "posted_by_employee")

  /**
   * Holds the result of the reflective constructor lookup. It is volatile so a lookup done on one
   * thread is visible to others; concurrent first calls may each repeat the lookup before one
   * stores it.
   */
  @Volatile
  private var constructorRef: Constructor<MessageJsonModel>? = null

  /**
   * Capacity 38 is exactly the length of the built text.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MessageJsonModel").append(')') }

  override fun fromJson(reader: JsonReader): MessageJsonModel {
    // These starting values are not used for absent keys, because the default-argument constructor
    // replaces any argument whose mask bit is still set.
    var message_id: Int? = 0
    var message: String? = null
    var user_id: Int? = 0
    var user_avatar: String? = null
    var user_displayname: String? = null
    var nr_comments: Int? = 0
    var nr_likes: Int? = 0
    var user_liked: Int? = 0
    var timestamp: Int? = 0
    var video_url: String? = null
    var images: List<ImageJsonModel>? = null
    var image_width: Int? = 0
    var image_height: Int? = 0
    var posted_by_employee: Boolean? = false
    // Each property read clears its bit; bits still set tell the constructor to use defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          message_id = intAdapter.fromJson(reader)
          if (message_id == null) {
            // A key that is present with a JSON null fails at once instead of falling back to a
            // default, because the property type is non-null.
            throw Util.unexpectedNull("message_id", "message_id", reader)
          }
          // Clearing a bit twice has no further effect, so a repeated key just overwrites the
          // earlier value.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader)
          }
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          user_id = intAdapter.fromJson(reader)
          if (user_id == null) {
            throw Util.unexpectedNull("user_id", "user_id", reader)
          }
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          user_avatar = stringAdapter.fromJson(reader)
          if (user_avatar == null) {
            throw Util.unexpectedNull("user_avatar", "user_avatar", reader)
          }
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          user_displayname = stringAdapter.fromJson(reader)
          if (user_displayname == null) {
            throw Util.unexpectedNull("user_displayname", "user_displayname", reader)
          }
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          nr_comments = intAdapter.fromJson(reader)
          if (nr_comments == null) {
            throw Util.unexpectedNull("nr_comments", "nr_comments", reader)
          }
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          nr_likes = intAdapter.fromJson(reader)
          if (nr_likes == null) {
            throw Util.unexpectedNull("nr_likes", "nr_likes", reader)
          }
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          user_liked = intAdapter.fromJson(reader)
          if (user_liked == null) {
            throw Util.unexpectedNull("user_liked", "user_liked", reader)
          }
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          timestamp = intAdapter.fromJson(reader)
          if (timestamp == null) {
            throw Util.unexpectedNull("timestamp", "timestamp", reader)
          }
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          video_url = stringAdapter.fromJson(reader)
          if (video_url == null) {
            throw Util.unexpectedNull("video_url", "video_url", reader)
          }
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          images = listOfImageJsonModelAdapter.fromJson(reader)
          if (images == null) {
            throw Util.unexpectedNull("images", "images", reader)
          }
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          image_width = intAdapter.fromJson(reader)
          if (image_width == null) {
            throw Util.unexpectedNull("image_width", "image_width", reader)
          }
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          image_height = intAdapter.fromJson(reader)
          if (image_height == null) {
            throw Util.unexpectedNull("image_height", "image_height", reader)
          }
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          posted_by_employee = booleanAdapter.fromJson(reader)
          if (posted_by_employee == null) {
            throw Util.unexpectedNull("posted_by_employee", "posted_by_employee", reader)
          }
          mask0 = mask0 and 0x2000.inv()
        }
      }
    }
    reader.endObject()
    // -16384 is -1 with the low fourteen bits cleared, so it means every key was read. If only
    // video_url was absent, bit 0x200 stays set, mask0 is -15872 and the reflective branch runs.
    // On the direct branch the !! and casts cannot fail, because each variable was assigned a
    // checked non-null value.
    return if (mask0 == -16384) {
      MessageJsonModel(
          message_id = message_id!!,
          message = message as String,
          user_id = user_id!!,
          user_avatar = user_avatar as String,
          user_displayname = user_displayname as String,
          nr_comments = nr_comments!!,
          nr_likes = nr_likes!!,
          user_liked = user_liked!!,
          timestamp = timestamp!!,
          video_url = video_url as String,
          images = images as List<ImageJsonModel>,
          image_width = image_width!!,
          image_height = image_height!!,
          posted_by_employee = posted_by_employee!!
      )
    } else {
      // The parameter list matches Kotlin's synthetic default-argument constructor: the fourteen
      // property types in declaration order, then an Int mask and the marker type.
      val localConstructor: Constructor<MessageJsonModel> = this.constructorRef ?:
          MessageJsonModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the constructor which arguments to replace with defaults, and the trailing
      // null fills the marker parameter. Reflection wraps any exception thrown inside the
      // constructor in InvocationTargetException.
      localConstructor.newInstance(
          message_id,
          message,
          user_id,
          user_avatar,
          user_displayname,
          nr_comments,
          nr_likes,
          user_liked,
          timestamp,
          video_url,
          images,
          image_width,
          image_height,
          posted_by_employee,
          mask0,
          null
      )
    }
  }

  /**
   * Null input throws rather than writing a JSON null; wrapping the adapter with nullSafe handles
   * that case. The keys written here are the same names the options table reads back.
   */
  override fun toJson(writer: JsonWriter, value_: MessageJsonModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message_id")
    intAdapter.toJson(writer, value_.message_id)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.user_id)
    writer.name("user_avatar")
    stringAdapter.toJson(writer, value_.user_avatar)
    writer.name("user_displayname")
    stringAdapter.toJson(writer, value_.user_displayname)
    writer.name("nr_comments")
    intAdapter.toJson(writer, value_.nr_comments)
    writer.name("nr_likes")
    intAdapter.toJson(writer, value_.nr_likes)
    writer.name("user_liked")
    intAdapter.toJson(writer, value_.user_liked)
    writer.name("timestamp")
    intAdapter.toJson(writer, value_.timestamp)
    writer.name("video_url")
    stringAdapter.toJson(writer, value_.video_url)
    writer.name("images")
    listOfImageJsonModelAdapter.toJson(writer, value_.images)
    writer.name("image_width")
    intAdapter.toJson(writer, value_.image_width)
    writer.name("image_height")
    intAdapter.toJson(writer, value_.image_height)
    writer.name("posted_by_employee")
    booleanAdapter.toJson(writer, value_.posted_by_employee)
    writer.endObject()
  }
}
