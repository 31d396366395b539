/*
 * Converts GroupJsonModel to and from JSON with Moshi, one property at a time. fromJson reads the
 * object's keys in any order, matches each against options by index, decodes it with a shared
 * per-type adapter and records in a bitmask which properties were present. When all fifteen were
 * present it calls the primary constructor directly. Otherwise it looks up the data class's
 * defaults constructor by reflection, caches it in constructorRef and invokes it with that mask.
 * toJson writes every property in declaration order under the same key names.
 */
package velrato.android.common.domain.api.group.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<GroupJsonModel>() {
    /**
     * Index order here fixes the when branches below and the bit each property owns: the key at
     * index i clears bit 1 shl i, so pinned_message_ids at index 14 owns 16384.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("group_id", "name", "descr", "language",
        "joinable", "allowed_to_comment", "allowed_to_post", "nr_members", "pending_invitation", "header_image",
        "avatar", "club_id", "joined", "hide_memberlist", "pinned_message_ids")

    /**
     * Each adapter serves every property of its type; for example intAdapter decodes group_id,
     * allowed_to_comment and nr_members, and the name passed is just the first property that uses
     * it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "group_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Kept apart from stringAdapter so that descr, avatar and club_id may decode a JSON null
     * without error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "descr")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
        "joinable")

    /**
     * Built from List with boxed Integer elements, since a generic list cannot hold primitive
     * ints.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Int::class.javaObjectType), emptySet(), "pinned_message_ids")

    @Volatile
    private var constructorRef: Constructor<GroupJsonModel>? = null

    /**
     * Capacity 36 matches the length of the fixed text appended.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(GroupJsonModel)")
    }

    override fun fromJson(reader: JsonReader): GroupJsonModel {
        reader.beginObject()
        // Non-null properties start at 0, false or null here. The !! assertions below are reached
        // only when every key was read, and each branch has then already thrown on null, so none
        // of them fails.
        var group_id: Int? = 0
        var name: String? = null
        var descr: String? = null
        var language: String? = null
        var joinable: Boolean? = false
        var allowed_to_comment: Int? = 0
        var allowed_to_post: Boolean? = false
        var nr_members: Int? = 0
        var pending_invitation: Boolean? = false
        var header_image: String? = null
        var avatar: String? = null
        var club_id: String? = null
        var joined: Boolean? = false
        var hide_memberlist: Boolean? = false
        var pinned_message_ids: List<Int>? = null
        // Each property read clears its bit; any bit left set means that property takes its default value.
        var mask0: Int = -1
        // A key repeated in the JSON is decoded again and its later value wins; its bit is simply
        // cleared twice.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    group_id = intAdapter.fromJson(reader)
                    // An explicit JSON null for a non-nullable property throws the exception built
                    // by Util.unexpectedNull, naming the property and the reader's path, instead
                    // of falling back to the default.
                    if (group_id == null) throw Util.unexpectedNull("group_id", "group_id", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    // A JSON null is accepted here and still clears the bit, so the property ends
                    // up null rather than taking its default.
                    descr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) throw Util.unexpectedNull("language", "language", reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    joinable = booleanAdapter.fromJson(reader)
                    if (joinable == null) throw Util.unexpectedNull("joinable", "joinable", reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    allowed_to_comment = intAdapter.fromJson(reader)
                    if (allowed_to_comment == null) throw Util.unexpectedNull("allowed_to_comment",
                            "allowed_to_comment", reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    allowed_to_post = booleanAdapter.fromJson(reader)
                    if (allowed_to_post == null) throw Util.unexpectedNull("allowed_to_post", "allowed_to_post",
                            reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    nr_members = intAdapter.fromJson(reader)
                    if (nr_members == null) throw Util.unexpectedNull("nr_members", "nr_members", reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    pending_invitation = booleanAdapter.fromJson(reader)
                    if (pending_invitation == null) throw Util.unexpectedNull("pending_invitation",
                            "pending_invitation", reader)
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    header_image = stringAdapter.fromJson(reader)
                    if (header_image == null) throw Util.unexpectedNull("header_image", "header_image", reader)
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1024.inv())
                }
                11 -> {
                    club_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2048.inv())
                }
                12 -> {
                    joined = booleanAdapter.fromJson(reader)
                    if (joined == null) throw Util.unexpectedNull("joined", "joined", reader)
                    mask0 = mask0 and (4096.inv())
                }
                13 -> {
                    hide_memberlist = booleanAdapter.fromJson(reader)
                    if (hide_memberlist == null) throw Util.unexpectedNull("hide_memberlist", "hide_memberlist",
                            reader)
                    mask0 = mask0 and (8192.inv())
                }
                14 -> {
                    pinned_message_ids = listOfIntAdapter.fromJson(reader)
                    if (pinned_message_ids == null) throw Util.unexpectedNull("pinned_message_ids",
                            "pinned_message_ids", reader)
                    mask0 = mask0 and (16384.inv())
                }
            }
        }
        // Called only after hasNext reports no more keys, so the closing brace is the next token
        // consumed.
        reader.endObject()
        // -32768 is -1 with only the low fifteen bits cleared, meaning every key was seen. If only
        // avatar is missing, bit 1024 stays set, mask0 is -31744 and the reflective path runs.
        if (mask0 == -32768) {
            return GroupJsonModel(
                group_id = group_id!!,
                name = name!!,
                descr = descr,
                language = language!!,
                joinable = joinable!!,
                allowed_to_comment = allowed_to_comment!!,
                allowed_to_post = allowed_to_post!!,
                nr_members = nr_members!!,
                pending_invitation = pending_invitation!!,
                header_image = header_image!!,
                avatar = avatar,
                club_id = club_id,
                joined = joined!!,
                hide_memberlist = hide_memberlist!!,
                pinned_message_ids = pinned_message_ids!!
            )
        } else {
            // Missing properties are filled in by the data class's defaults constructor.
            val localConstructorRef = this.constructorRef ?: GroupJsonModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Storing the constructor lets later decodes with missing keys skip
                // getDeclaredConstructor.
                this.constructorRef = it
            }
            // The defaults constructor takes the fifteen values, then the mask, then a marker
            // passed as null. For each set bit it ignores the value passed, such as a null name,
            // and uses the declared default instead. For example, JSON holding only group_id and
            // name gives mask0 -4, so the other thirteen properties take their defaults.
            return localConstructorRef.newInstance(
                group_id,
                name,
                descr,
                language,
                joinable,
                allowed_to_comment,
                allowed_to_post,
                nr_members,
                pending_invitation,
                header_image,
                avatar,
                club_id,
                joined,
                hide_memberlist,
                pinned_message_ids,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GroupJsonModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in declaration order whether or not it holds its default, so
        // defaults travel as explicit values.
        writer.beginObject()
        writer.name("group_id")
        intAdapter.toJson(writer, value_.group_id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("descr")
        // A null descr, avatar or club_id is written as JSON null or dropped together with its
        // name, depending on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.descr)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("joinable")
        booleanAdapter.toJson(writer, value_.joinable)
        writer.name("allowed_to_comment")
        intAdapter.toJson(writer, value_.allowed_to_comment)
        writer.name("allowed_to_post")
        booleanAdapter.toJson(writer, value_.allowed_to_post)
        writer.name("nr_members")
        intAdapter.toJson(writer, value_.nr_members)
        writer.name("pending_invitation")
        booleanAdapter.toJson(writer, value_.pending_invitation)
        writer.name("header_image")
        stringAdapter.toJson(writer, value_.header_image)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("club_id")
        nullableStringAdapter.toJson(writer, value_.club_id)
        writer.name("joined")
        booleanAdapter.toJson(writer, value_.joined)
        writer.name("hide_memberlist")
        booleanAdapter.toJson(writer, value_.hide_memberlist)
        writer.name("pinned_message_ids")
        listOfIntAdapter.toJson(writer, value_.pinned_message_ids)
        // Key names match options exactly, so output read back through fromJson clears every bit
        // and takes the direct constructor path, unless the writer dropped null fields.
        writer.endObject()
    }
}
