/*
 * Converts between UserProfileJsonModel and a JSON object with nineteen snake_case keys, using
 * Moshi. Reading walks the object once. It matches each key against the options table by index,
 * decodes the value with one of four shared type adapters and clears that index's bit in a mask.
 * If every key was seen, the primary constructor is called. Otherwise the Kotlin default-arguments
 * constructor is looked up by reflection, cached, and given the mask so that unseen properties
 * take their declared defaults. Writing emits all nineteen keys in the same fixed order.
 */
package velrato.android.common.domain.api.userprofile.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfileJsonModel>() {
  /**
   * A key's position here is the index selectName returns, the case number in fromJson and the
   * mask bit cleared for it. Inserting or reordering a key therefore means renumbering all three;
   * for example "pro" is index 5 and clears bit 5 (0x20).
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "user_id",
      "is_online",
      "user_displayname",
      "user_avatar",
      "cover_photo",
      "pro",
      "gender",
      "nr_likes",
      "privacy_contact",
      "country",
      "city",
      "total_kcal",
      "total_min",
      "total_km",
      "fitness_points",
      "user_liked",
      "user_following",
      "nr_following",
      "nr_followers"
  )

  /**
   * Each of the four adapters is shared by every property of its type; for example intAdapter
   * decodes user_id, pro, nr_likes, nr_following and nr_followers.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "userId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "online")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userDisplayName")

  /**
   * Built for the boxed Long type, so its result may be null; the three totals and fitness_points
   * are stored without a null check, unlike every other property.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "totalKcal")

  @Volatile
  private var constructorRef: Constructor<UserProfileJsonModel>? = null

  /**
   * Capacity 42 is the exact length of the result: 21 characters of prefix, 20 of class name and 1
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UserProfileJsonModel").append(')') }

  /**
   * Expects the reader at the start of an object, so other JSON fails at beginObject; a duplicate
   * key simply overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): UserProfileJsonModel {
    reader.beginObject()
    // These are placeholders for keys absent from the JSON. On the partial path they still reach
    // the constructor, but it replaces them with declared defaults wherever the mask bit is still
    // set.
    var userId: Int? = 0
    var online: Boolean? = false
    var userDisplayName: String? = null
    var userAvatar: String? = null
    var coverPhoto: String? = null
    var pro: Int? = 0
    var gender: String? = null
    var nrLikes: Int? = 0
    var privacyContact: Boolean? = false
    var country: String? = null
    var city: String? = null
    var totalKcal: Long? = null
    var totalMin: Long? = null
    var totalKm: Long? = null
    var fitnessPoints: Long? = null
    var userLiked: Boolean? = false
    var userFollowing: Boolean? = false
    var nrFollowing: Int? = 0
    var nrFollowers: Int? = 0
    // Each bit that is cleared marks a property that was read from the JSON.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and the value must be skipped to keep the reader positioned at the next
          // key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
                // A JSON null for a non-nullable property fails at once, with an exception naming
                // both the Kotlin property and the JSON key, rather than keeping the placeholder.
                userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                // Clears bit 0, so starting from -1 the mask becomes 0xfffffffe.
                mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
                online = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("online", "is_online", reader)
                mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
                userDisplayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userDisplayName",
                "user_displayname", reader)
                mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
                userAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAvatar", "user_avatar",
                reader)
                mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
                coverPhoto = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverPhoto", "cover_photo",
                reader)
                mask = mask and 0xffffffef.toInt()
        }
        5 -> {
                pro = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pro", "pro", reader)
                mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
                gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender", reader)
                mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
                nrLikes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nrLikes", "nr_likes", reader)
                mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
                privacyContact = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("privacyContact",
                "privacy_contact", reader)
                mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
                country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country", "country", reader)
                mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
                city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
                // A null is accepted and the bit is still cleared, so an explicit null overrides
                // any default, while a missing key keeps the default.
                totalKcal = nullableLongAdapter.fromJson(reader)
                mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
                totalMin = nullableLongAdapter.fromJson(reader)
                mask = mask and 0xffffefff.toInt()
        }
        13 -> {
                totalKm = nullableLongAdapter.fromJson(reader)
                mask = mask and 0xffffdfff.toInt() }
        14 -> {
                fitnessPoints = nullableLongAdapter.fromJson(reader)
                mask = mask and 0xffffbfff.toInt() }
        15 -> {
                userLiked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userLiked", "user_liked",
                reader)
                mask = mask and 0xffff7fff.toInt()
        }
        16 -> {
                userFollowing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userFollowing",
                "user_following", reader)
                mask = mask and 0xfffeffff.toInt()
        }
        17 -> {
                nrFollowing = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nrFollowing", "nr_following",
                reader)
                mask = mask and 0xfffdffff.toInt()
        }
        18 -> {
                nrFollowers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nrFollowers", "nr_followers",
                reader)
                mask = mask and 0xfffbffff.toInt() }
      }
    }
    reader.endObject()
    // 0xfff80000 has exactly the low 19 bits clear, one per key, so equality means every key
    // appeared at least once; unknown keys do not affect it.
    if (mask == 0xfff80000.toInt()) {
      // Every property was read, so the primary constructor can be called directly.
      return UserProfileJsonModel(
          userId = userId as Int,
          online = online as Boolean,
          userDisplayName = userDisplayName as String,
          userAvatar = userAvatar as String,
          coverPhoto = coverPhoto as String,
          pro = pro as Int,
          gender = gender as String,
          nrLikes = nrLikes as Int,
          privacyContact = privacyContact as Boolean,
          country = country as String,
          city = city as String,
          totalKcal = totalKcal,
          totalMin = totalMin,
          totalKm = totalKm,
          fitnessPoints = fitnessPoints,
          userLiked = userLiked as Boolean,
          userFollowing = userFollowing as Boolean,
          nrFollowing = nrFollowing as Int,
          nrFollowers = nrFollowers as Int
      )
    } else {
      // The synthetic constructor takes the 19 property types, then an Int mask and the marker
      // type. Long uses the boxed class to match the nullable parameters.
      val localConstructor: Constructor<UserProfileJsonModel> = this.constructorRef
          ?: UserProfileJsonModel::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          Long::class.javaObjectType,
          Long::class.javaObjectType,
          Long::class.javaObjectType,
          Long::class.javaObjectType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stored only after a successful lookup; if getDeclaredConstructor throws, nothing is
        // cached and the lookup is retried on the next call.
        this.constructorRef = it
      }
      // Arguments follow the same order, and the trailing null fills the marker parameter. For
      // example, if only user_id and is_online were read, mask ends as 0xfffffffc and the other 17
      // properties take their defaults.
      return localConstructor.newInstance(
          userId,
          online,
          userDisplayName,
          userAvatar,
          coverPhoto,
          pro,
          gender,
          nrLikes,
          privacyContact,
          country,
          city,
          totalKcal,
          totalMin,
          totalKm,
          fitnessPoints,
          userLiked,
          userFollowing,
          nrFollowing,
          nrFollowers,
          mask,
          null
      )
    }
  }

  /**
   * Key names and their order must stay in step with options so that the output reads back through
   * fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: UserProfileJsonModel?) {
    // A null model is rejected; callers that need null support must wrap the adapter with
    // nullSafe, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    intAdapter.toJson(writer, value_.userId)
    writer.name("is_online")
    booleanAdapter.toJson(writer, value_.online)
    writer.name("user_displayname")
    stringAdapter.toJson(writer, value_.userDisplayName)
    writer.name("user_avatar")
    stringAdapter.toJson(writer, value_.userAvatar)
    writer.name("cover_photo")
    stringAdapter.toJson(writer, value_.coverPhoto)
    writer.name("pro")
    intAdapter.toJson(writer, value_.pro)
    writer.name("gender")
    stringAdapter.toJson(writer, value_.gender)
    writer.name("nr_likes")
    intAdapter.toJson(writer, value_.nrLikes)
    writer.name("privacy_contact")
    booleanAdapter.toJson(writer, value_.privacyContact)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("total_kcal")
    // totalKcal and the three fields after it may be null and go through the nullable adapter
    // without a check.
    nullableLongAdapter.toJson(writer, value_.totalKcal)
    writer.name("total_min")
    nullableLongAdapter.toJson(writer, value_.totalMin)
    writer.name("total_km")
    nullableLongAdapter.toJson(writer, value_.totalKm)
    writer.name("fitness_points")
    nullableLongAdapter.toJson(writer, value_.fitnessPoints)
    writer.name("user_liked")
    booleanAdapter.toJson(writer, value_.userLiked)
    writer.name("user_following")
    booleanAdapter.toJson(writer, value_.userFollowing)
    writer.name("nr_following")
    intAdapter.toJson(writer, value_.nrFollowing)
    writer.name("nr_followers")
    intAdapter.toJson(writer, value_.nrFollowers)
    writer.endObject()
  }
}
