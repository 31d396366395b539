/*
 * Converts between JSON objects with snake_case keys and SocialUpdateJsonModel values using Moshi.
 * Reading matches each key against a fixed name table, decodes its value with one of five delegate
 * adapters picked by type, and clears one bit of a 32-bit mask for every key it sees. That mask
 * then decides how the model is built: through its ordinary constructor, or through Kotlin's
 * defaults constructor, which is found by reflection and cached in a volatile field. Writing emits
 * all 29 keys in the same order as the name table. The delegate adapters are resolved once, when
 * the adapter is created, and each is shared by every property of its type.
 */
package velrato.android.common.domain.api.socialupdate.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only by the property initializers below to look up delegate adapters;
 * it is not kept as a field.
 */
class SocialUpdateJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SocialUpdateJsonModel>() {

        /**
         * Holds the reflected defaults constructor after the first read that lacks a key, so later
         * reads skip the lookup. It is volatile so other threads see the cached value, and a race
         * only repeats the lookup of the same constructor.
         */
        @Volatile
        private var constructorRef: Constructor<SocialUpdateJsonModel>? = null

        /**
         * Position in this table is the contract. selectName returns the index, the when branch
         * with that number handles the key, and index n clears mask bit 1 shl n. For example,
         * "nr_comments" sits at index 4 and clears 0x10. Inserting or reordering a name means
         * renumbering the branches and the bits together.
         */
        private val options = JsonReader.Options.of(
            "update_id",
            "user_avatar",
            "user_id",
            "user_displayname",
            "nr_comments",
            "nr_likes",
            "user_liked",
            "timestamp",
            "message",
            "message_id",
            "order",
            "comments_allowed",
            "image",
            "detail_title",
            "detail_subtitle",
            "detail_text",
            "detail_image",
            "app_link",
            "highlighted_msg_text",
            "highlighted_msg_app_link",
            "activity_previews",
            "comment",
            "comment_user_id",
            "comment_user_avatar",
            "comment_user_displayname",
            "comment_timestamp",
            "image_width",
            "image_height",
            "posted_by_employee"
    )

        /**
         * One primitive int adapter serves all twelve non-null Int properties. The name argument
         * only labels lookup errors; it does not tie the adapter to updateId.
         */
        private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "updateId"
    )

        /**
         * Shared by all fourteen String properties. Each call site turns a null result into an
         * error, because none of these properties accepts null.
         */
        private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "userAvatar"
    )

        /**
         * Uses the boxed Integer type, which is the only way message_id can hold JSON null instead
         * of having it rejected.
         */
        private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "messageId"
    )

        /**
         * Serves both comments_allowed and posted_by_employee.
         */
        private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "commentsAllowed"
    )

        /**
         * Builds the List<ActivityPreview> type at runtime so that Moshi can decode the elements
         * with whatever adapter it has for ActivityPreview.
         */
        private val listOfActivityPreviewAdapter: JsonAdapter<List<ActivityPreview>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, ActivityPreview::class.java),
            emptySet(),
            "activityPreviews"
    )

    override fun toString(): String {
        // The capacity of 43 equals the length of the text: 21 characters for
        // "GeneratedJsonAdapter(", 21 for the model name and 1 for the closing parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(SocialUpdateJsonModel)")
        }
    }

    /**
     * Consumes exactly one JSON object, whose keys may come in any order. For a duplicate key the
     * later value overwrites the earlier one, and clearing its bit a second time changes nothing.
     * JSON null for any property except message_id throws a JsonDataException built by
     * Util.unexpectedNull, naming the Kotlin property, the JSON key and the reader path.
     */
    override fun fromJson(reader: JsonReader): SocialUpdateJsonModel {
        // Primitives start at 0 or false because they cannot be null. Whether a key was read is
        // never inferred from these values; only the mask records it.
        var updateId: Int = 0
        var userAvatar: String? = null
        var userId: Int = 0
        var userDisplayname: String? = null
        var nrComments: Int = 0
        var nrLikes: Int = 0
        var userLiked: Int = 0
        var timestamp: Int = 0
        var message: String? = null
        // The only local that may legitimately end up null after its key was read.
        var messageId: Int? = null
        var order: Int = 0
        var commentsAllowed: Boolean = false
        var image: String? = null
        var detailTitle: String? = null
        var detailSubtitle: String? = null
        var detailText: String? = null
        var detailImage: String? = null
        var appLink: String? = null
        var highlightedMsgText: String? = null
        var highlightedMsgAppLink: String? = null
        var activityPreviews: List<ActivityPreview>? = null
        var comment: String? = null
        var commentUserId: Int = 0
        var commentUserAvatar: String? = null
        var commentUserDisplayname: String? = null
        var commentTimestamp: Int = 0
        var imageWidth: Int = 0
        var imageHeight: Int = 0
        var postedByEmployee: Boolean = false

        // -1 starts with all 32 bits set. Bits 0 to 28 map one to one onto the 29 properties, and
        // bits 29 to 31 are never cleared.
        var mask = -1

        // Fails if the next token is not the start of an object, so arrays or bare values are
        // rejected before any property is read.
        reader.beginObject()

        while (reader.hasNext()) {
            // Returns the table index for a known name, or -1 for any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are discarded together with their entire value, including
                    // nested objects or arrays, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The null check throws before the bit is cleared, so a cleared bit always
                    // means a non-null value was stored. The direct-constructor path below depends
                    // on this.
                    updateId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("updateId", "update_id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    userAvatar = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userAvatar", "user_avatar", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    userId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userId", "user_id", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    userDisplayname = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userDisplayname", "user_displayname", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    nrComments = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("nrComments", "nr_comments", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    nrLikes = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                            "nrLikes",
                            "nr_likes",
                            reader
                    )
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    userLiked = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userLiked", "user_liked", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    timestamp = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    message = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("message", "message", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    // An explicit null here still clears bit 0x200, so the constructor receives
                    // null. A missing key leaves the bit set, and the defaults constructor then
                    // applies the declared default instead.
                    messageId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    order = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("order", "order", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    commentsAllowed = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("commentsAllowed", "comments_allowed", reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    image = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("image", "image", reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    detailTitle = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                            "detailTitle",
                            "detail_title",
                            reader
                    )
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    detailSubtitle = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("detailSubtitle", "detail_subtitle", reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    detailText = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("detailText", "detail_text", reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    detailImage = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                            "detailImage",
                            "detail_image",
                            reader
                    )
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    appLink = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("appLink", "app_link", reader)
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    highlightedMsgText = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("highlightedMsgText", "highlighted_msg_text", reader)
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    highlightedMsgAppLink = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("highlightedMsgAppLink", "highlighted_msg_app_link", reader)
                    mask = mask and 0x80000.inv()
                }
                20 -> {
                    // Rejects a null list, but an empty JSON array is accepted as an empty list.
                    activityPreviews = listOfActivityPreviewAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("activityPreviews", "activity_previews", reader)
                    mask = mask and 0x100000.inv()
                }
                21 -> {
                    comment = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("comment", "comment", reader)
                    mask = mask and 0x200000.inv()
                }
                22 -> {
                    commentUserId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("commentUserId", "comment_user_id", reader)
                    mask = mask and 0x400000.inv()
                }
                23 -> {
                    commentUserAvatar = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("commentUserAvatar", "comment_user_avatar", reader)
                    mask = mask and 0x800000.inv()
                }
                24 -> {
                    commentUserDisplayname = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("commentUserDisplayname", "comment_user_displayname", reader)
                    mask = mask and 0x1000000.inv()
                }
                25 -> {
                    commentTimestamp = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("commentTimestamp", "comment_timestamp", reader)
                    mask = mask and 0x2000000.inv()
                }
                26 -> {
                    imageWidth = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("imageWidth", "image_width", reader)
                    mask = mask and 0x4000000.inv()
                }
                27 -> {
                    imageHeight = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("imageHeight", "image_height", reader)
                    mask = mask and 0x8000000.inv()
                }
                28 -> {
                    postedByEmployee = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("postedByEmployee", "posted_by_employee", reader)
                    // 0x10000000 is bit 28, the last of the 29 property bits.
                    mask = mask and 0x10000000.inv()
                }
            }
        }
        // At this point the mask shows which keys were seen. If all 29 were present, clearing bits
        // 0 to 28 from -1 leaves 0xE0000000, which is -536870912. If only "nr_likes" was missing,
        // bit 0x20 stays set, the mask is -536870880, and the reflective path runs.
        reader.endObject()
        // All 29 fields present: call the primary constructor directly
        if (mask == -536870912) {
            // These !! assertions cannot fail, because every bit was cleared and each clearing
            // followed a non-null assignment.
            return SocialUpdateJsonModel(
                    updateId = updateId,
                    userAvatar = userAvatar!!,
                    userId = userId,
                    userDisplayname = userDisplayname!!,
                    nrComments = nrComments,
                    nrLikes = nrLikes,
                    userLiked = userLiked,
                    timestamp = timestamp,
                    message = message!!,
                    messageId = messageId,
                    order = order,
                    commentsAllowed = commentsAllowed,
                    image = image!!,
                    detailTitle = detailTitle!!,
                    detailSubtitle = detailSubtitle!!,
                    detailText = detailText!!,
                    detailImage = detailImage!!,
                    appLink = appLink!!,
                    highlightedMsgText = highlightedMsgText!!,
                    highlightedMsgAppLink = highlightedMsgAppLink!!,
                    activityPreviews = activityPreviews!!,
                    comment = comment!!,
                    commentUserId = commentUserId,
                    commentUserAvatar = commentUserAvatar!!,
                    commentUserDisplayname = commentUserDisplayname!!,
                    commentTimestamp = commentTimestamp,
                    imageWidth = imageWidth,
                    imageHeight = imageHeight,
                    postedByEmployee = postedByEmployee
            )
        }
        // Some fields were absent: the synthetic defaults constructor fills them in per mask bit
        val localConstructor: Constructor<SocialUpdateJsonModel> = this.constructorRef
                ?: SocialUpdateJsonModel::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Arguments follow the constructor's parameter order. After the 29 properties come the
        // mask, as the synthetic int, and null for the DefaultConstructorMarker slot. The
        // constructor uses each still-set bit to replace the passed value with that parameter's
        // declared default. Exceptions raised inside the constructor arrive wrapped by reflection
        // rather than thrown directly.
        return localConstructor.newInstance(
                updateId,
                userAvatar,
                userId,
                userDisplayname,
                nrComments,
                nrLikes,
                userLiked,
                timestamp,
                message,
                messageId,
                order,
                commentsAllowed,
                image,
                detailTitle,
                detailSubtitle,
                detailText,
                detailImage,
                appLink,
                highlightedMsgText,
                highlightedMsgAppLink,
                activityPreviews,
                comment,
                commentUserId,
                commentUserAvatar,
                commentUserDisplayname,
                commentTimestamp,
                imageWidth,
                imageHeight,
                postedByEmployee,
                mask,
                null
        )
    }

    /**
     * Refuses null with a NullPointerException; callers that need to write null must wrap this
     * adapter with nullSafe(). Every property is written, including default values, so reading the
     * output back sees all 29 keys and takes the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: SocialUpdateJsonModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table. This is a convention only,
        // since reading accepts any order.
        writer.beginObject()
        writer.name("update_id")
        intAdapter.toJson(writer, value_.updateId)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value_.userAvatar)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("user_displayname")
        stringAdapter.toJson(writer, value_.userDisplayname)
        writer.name("nr_comments")
        intAdapter.toJson(writer, value_.nrComments)
        writer.name("nr_likes")
        intAdapter.toJson(writer, value_.nrLikes)
        writer.name("user_liked")
        intAdapter.toJson(writer, value_.userLiked)
        writer.name("timestamp")
        intAdapter.toJson(writer, value_.timestamp)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("message_id")
        // The only property passed through the nullable adapter, so a null id reaches the writer
        // instead of being refused here.
        nullableIntAdapter.toJson(writer, value_.messageId)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("comments_allowed")
        booleanAdapter.toJson(writer, value_.commentsAllowed)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("detail_title")
        stringAdapter.toJson(writer, value_.detailTitle)
        writer.name("detail_subtitle")
        stringAdapter.toJson(writer, value_.detailSubtitle)
        writer.name("detail_text")
        stringAdapter.toJson(writer, value_.detailText)
        writer.name("detail_image")
        stringAdapter.toJson(writer, value_.detailImage)
        writer.name("app_link")
        stringAdapter.toJson(writer, value_.appLink)
        writer.name("highlighted_msg_text")
        stringAdapter.toJson(writer, value_.highlightedMsgText)
        writer.name("highlighted_msg_app_link")
        stringAdapter.toJson(writer, value_.highlightedMsgAppLink)
        writer.name("activity_previews")
        // The whole list is written through the parameterized adapter, and each element goes
        // through Moshi's ActivityPreview adapter.
        listOfActivityPreviewAdapter.toJson(writer, value_.activityPreviews)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.name("comment_user_id")
        intAdapter.toJson(writer, value_.commentUserId)
        writer.name("comment_user_avatar")
        stringAdapter.toJson(writer, value_.commentUserAvatar)
        writer.name("comment_user_displayname")
        stringAdapter.toJson(writer, value_.commentUserDisplayname)
        writer.name("comment_timestamp")
        intAdapter.toJson(writer, value_.commentTimestamp)
        writer.name("image_width")
        intAdapter.toJson(writer, value_.imageWidth)
        writer.name("image_height")
        intAdapter.toJson(writer, value_.imageHeight)
        writer.name("posted_by_employee")
        booleanAdapter.toJson(writer, value_.postedByEmployee)
        // Closes the object opened above; each beginObject must be matched by an endObject for the
        // writer to stay in a valid state.
        writer.endObject()
    }
}
