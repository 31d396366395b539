/*
 * Converts between JSON objects and ScheduleEventJsonModelRetroFit instances with Moshi, reading
 * and writing 35 snake_case keys. Reading matches each key against the options table, decodes its
 * value with one of seven delegate adapters built once in the constructor, and clears that key's
 * presence bit in one of two masks. Once the object is closed, the masks pick the path. If every
 * key was seen, the constructor is called directly. Otherwise a reflective call goes to the
 * defaults constructor, whose lookup is cached in constructorRef across calls. Writing emits every
 * property under its key, in the same order as the options table.
 */
package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one instance of each delegate adapter and the cached constructor. The moshi parameter is
 * not kept as a property; it is used only while the delegates are resolved during construction.
 */
class ScheduleEventJsonModelRetroFitJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScheduleEventJsonModelRetroFit>() {

    @Volatile
    private var constructorRef: Constructor<ScheduleEventJsonModelRetroFit>? = null

    /**
     * Position in this list is the contract for fromJson. selectName returns the index of a
     * matched key, that index picks the when branch, indices 0 to 31 map to bit i of mask0, and
     * indices 32 to 34 map to bits 0 to 2 of mask1. Reordering or inserting a name without moving
     * the branches and bits with it would store values in the wrong parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "event_id",
        "activity_id",
        "schedule_id",
        "event_start",
        "event_end",
        "attendees",
        "max_attendees",
        "joined",
        "joinable",
        "deleted",
        "bookable_from_timestamp",
        "bookable_before_duration",
        "class_location",
        "location",
        "description",
        "enough_credits",
        "hide_participants_amount",
        "instructor_id",
        "instructor_member_id",
        "instructor_name",
        "instructor_pic",
        "is_full",
        "is_instructor_pic",
        "service_cost",
        "service_name",
        "is_too_late",
        "can_join_waiting_list",
        "hide_from_client_view",
        "cancel_before_duration",
        "cancel_time_msg",
        "is_refundable",
        "second_instructor_name",
        "instructors",
        "external_link",
        "covid19_booking_warning_enabled",
    )

    /**
     * Shared by every non-null string key (event_id, instructor_name, instructor_pic,
     * service_name, cancel_time_msg, second_instructor_name), despite the event_id label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "event_id"
    )

    /**
     * Primitive int adapter reused for all fifteen non-null integer keys. A null result from it
     * makes fromJson throw with that key's name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Integer.TYPE,
        emptySet(),
        "activity_id"
    )

    /**
     * Boxed Integer adapter, used only for bookable_before_duration, so a JSON null there is
     * stored as null instead of raising an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Integer::class.java,
        emptySet(),
        "bookable_before_duration"
    )

    /**
     * Used for class_location, location and description, the three string keys that accept JSON
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "class_location"
    )

    /**
     * Primitive boolean adapter shared by the eight flag keys, from enough_credits to
     * covid19_booking_warning_enabled. None of them accepts null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        java.lang.Boolean.TYPE,
        emptySet(),
        "enough_credits"
    )

    /**
     * Built from a parameterized List type, so each element is decoded with the adapter Moshi
     * resolves for ScheduleEventInstructorJsonModel. A null list is still rejected in fromJson.
     */
    private val listOfScheduleEventInstructorJsonModelAdapter:
            JsonAdapter<List<ScheduleEventInstructorJsonModel>> = moshi.adapter(
        Types.newParameterizedType(
            java.util.List::class.java,
            ScheduleEventInstructorJsonModel::class.java
        ),
        emptySet(),
        "instructors"
    )

    /**
     * external_link is the only key that holds a nested object, and it may be null, which becomes
     * a null property.
     */
    private val nullableScheduleEventLinkJsonModelRetroFitAdapter:
            JsonAdapter<ScheduleEventLinkJsonModelRetroFit?> = moshi.adapter(
        ScheduleEventLinkJsonModelRetroFit::class.java,
        emptySet(),
        "external_link"
    )

    /**
     * The capacity of 52 equals the length of the fixed label, so the builder is filled without
     * growing. The label names the model type this adapter serves.
     */
    override fun toString(): String = buildString(52) {
        "GeneratedJsonAdapter(ScheduleEventJsonModelRetroFit)".apply { this@buildString.append(this) }
    }

    /**
     * Reads one JSON object in a single pass. Unknown keys are skipped, and a key seen twice keeps
     * its last value. A null on a non-nullable key aborts with the exception built by
     * Util.unexpectedNull, which names the key and the reader's path.
     */
    override fun fromJson(reader: JsonReader): ScheduleEventJsonModelRetroFit {
        // Locals start at null, 0 or false until their key is read. On the defaults path those
        // starting values are still passed, each paired with a set mask bit.
        var eventId: String? = null
        var activityId = 0
        var scheduleId = 0
        var eventStart = 0
        var eventEnd = 0
        var attendees = 0
        var maxAttendees = 0
        var joined = 0
        var joinable = 0
        var deleted = 0
        var bookableFromTimestamp = 0
        var bookableBeforeDuration: Int? = null
        var classLocation: String? = null
        var location: String? = null
        var description: String? = null
        var enoughCredits = false
        var hideParticipantsAmount = 0
        var instructorId = 0
        var instructorMemberId = 0
        var instructorName: String? = null
        var instructorPic: String? = null
        var isFull = false
        var isInstructorPic = false
        var serviceCost = 0
        var serviceName: String? = null
        var isTooLate = false
        var canJoinWaitingList = false
        var hideFromClientView = false
        var cancelBeforeDuration = 0
        var cancelTimeMsg: String? = null
        var isRefundable = false
        var secondInstructorName: String? = null
        var instructors: List<ScheduleEventInstructorJsonModel>? = null
        var externalLink: ScheduleEventLinkJsonModelRetroFit? = null
        var covid19BookingWarningEnabled = false
        // A bit still set marks a parameter that was absent and takes the constructor's default.
        var mask0 = -1
        // mask1 covers only the last three keys, so its bits 3 to 31 stay set throughout. When all
        // three keys are read it equals 0x7.inv(), which is -8, not 0.
        var mask1 = -1

        // beginObject throws if the next token is not an object, so a JSON array or null here
        // fails before any field is read.
        reader.beginObject()
        // Each iteration consumes exactly one name and its value, either through a delegate
        // adapter or through the skip pair below.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unmatched key, both the name and its whole value (including nested
                    // arrays or objects) must be skipped, so the reader lands on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Each non-null case follows this shape: decode, throw on null using the key
                    // for both the property and the JSON name, then clear the bit whose index
                    // equals the case number.
                    eventId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("event_id", "event_id", reader)
                    // Worked example: clearing bit 0 turns mask0 from -1 into -2. Once all 32 keys
                    // covered by mask0 are read, every bit is cleared and mask0 is 0.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    activityId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("activity_id", "activity_id", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    scheduleId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("schedule_id", "schedule_id", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    eventStart = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("event_start", "event_start", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    eventEnd = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("event_end", "event_end", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    attendees = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("attendees", "attendees", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    maxAttendees = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("max_attendees", "max_attendees", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    joined = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("joined", "joined", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    joinable = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("joinable", "joinable", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    // A missing deleted key leaves bit 9 set, so mask0 ends at 1 shl 9 = 512 and
                    // the direct path below is not taken.
                    deleted = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deleted", "deleted", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    bookableFromTimestamp = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "bookable_from_timestamp",
                            "bookable_from_timestamp",
                            reader
                        )
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    // There is no null check here because JSON null is a valid value. The bit is
                    // still cleared, so an explicit null is passed as given rather than replaced
                    // by a default.
                    bookableBeforeDuration = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    // Like bookable_before_duration: an explicit null clears the bit and stays
                    // null.
                    classLocation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    // Only the placeholder false survives when the key is absent. A present key
                    // must carry a real boolean.
                    enoughCredits = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("enough_credits", "enough_credits", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    hideParticipantsAmount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "hide_participants_amount",
                            "hide_participants_amount",
                            reader
                        )
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    instructorId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("instructor_id", "instructor_id", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    instructorMemberId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "instructor_member_id",
                            "instructor_member_id",
                            reader
                        )
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    // instructor_name uses the non-null adapter, unlike class_location, so a JSON
                    // null here throws instead of being stored.
                    instructorName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("instructor_name", "instructor_name", reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    instructorPic = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("instructor_pic", "instructor_pic", reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    isFull = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is_full", "is_full", reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    isInstructorPic = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is_instructor_pic", "is_instructor_pic", reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    serviceCost = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("service_cost", "service_cost", reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    serviceName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("service_name", "service_name", reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    isTooLate = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is_too_late", "is_too_late", reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    canJoinWaitingList = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "can_join_waiting_list",
                            "can_join_waiting_list",
                            reader
                        )
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    hideFromClientView = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "hide_from_client_view",
                            "hide_from_client_view",
                            reader
                        )
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    cancelBeforeDuration = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "cancel_before_duration",
                            "cancel_before_duration",
                            reader
                        )
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    cancelTimeMsg = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cancel_time_msg", "cancel_time_msg", reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    isRefundable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("is_refundable", "is_refundable", reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    secondInstructorName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "second_instructor_name",
                            "second_instructor_name",
                            reader
                        )
                    // 1 shl 31 is Int.MIN_VALUE, so inverting it clears the sign bit, the last of
                    // mask0's 32 bits.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    // Only null is rejected. An empty JSON array yields an empty list and counts
                    // as present.
                    instructors = listOfScheduleEventInstructorJsonModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("instructors", "instructors", reader)
                    // From here on, bits go into mask1 and restart at bit 0, because an Int holds
                    // only 32 presence bits.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    // A nested link object or null are both accepted. Either way the key counts as
                    // present and bit 1 is cleared.
                    externalLink = nullableScheduleEventLinkJsonModelRetroFitAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    covid19BookingWarningEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "covid19_booking_warning_enabled",
                            "covid19_booking_warning_enabled",
                            reader
                        )
                    // The last key. Clearing bit 2 completes mask1's -8 pattern when all three
                    // trailing keys appeared.
                    mask1 = mask1 and (1 shl 2).inv()
                }
            }
        }
        // Consumes the closing brace before any construction, so the reader is left just past this
        // object for the caller.
        reader.endObject()

        // Every parameter was present: call the constructor directly.
        if (mask0 == 0 && mask1 == 0x7.inv()) {
            // The casts cannot fail here. A zero mask0 and a mask1 of -8 mean that eventId, the
            // other non-null strings and instructors were each assigned a value that was checked
            // as non-null.
            return ScheduleEventJsonModelRetroFit(
                event_id = eventId as String,
                activity_id = activityId,
                schedule_id = scheduleId,
                event_start = eventStart,
                event_end = eventEnd,
                attendees = attendees,
                max_attendees = maxAttendees,
                joined = joined,
                joinable = joinable,
                deleted = deleted,
                bookable_from_timestamp = bookableFromTimestamp,
                bookable_before_duration = bookableBeforeDuration,
                class_location = classLocation,
                location = location,
                description = description,
                enough_credits = enoughCredits,
                hide_participants_amount = hideParticipantsAmount,
                instructor_id = instructorId,
                instructor_member_id = instructorMemberId,
                instructor_name = instructorName as String,
                instructor_pic = instructorPic as String,
                is_full = isFull,
                is_instructor_pic = isInstructorPic,
                service_cost = serviceCost,
                service_name = serviceName as String,
                is_too_late = isTooLate,
                can_join_waiting_list = canJoinWaitingList,
                hide_from_client_view = hideFromClientView,
                cancel_before_duration = cancelBeforeDuration,
                cancel_time_msg = cancelTimeMsg as String,
                is_refundable = isRefundable,
                second_instructor_name = secondInstructorName as String,
                instructors = instructors as List<ScheduleEventInstructorJsonModel>,
                external_link = externalLink,
                covid19_booking_warning_enabled = covid19BookingWarningEnabled,
            )
        }

        // Some parameters are missing: use the synthetic defaults constructor with the masks.
        val localConstructor: Constructor<ScheduleEventJsonModelRetroFit> = this.constructorRef
            ?: ScheduleEventJsonModelRetroFit::class.java.getDeclaredConstructor(
                String::class.java,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Integer::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                java.lang.Boolean.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                String::class.java,
                String::class.java,
                java.lang.Boolean.TYPE,
                java.lang.Boolean.TYPE,
                Integer.TYPE,
                String::class.java,
                java.lang.Boolean.TYPE,
                java.lang.Boolean.TYPE,
                java.lang.Boolean.TYPE,
                Integer.TYPE,
                String::class.java,
                java.lang.Boolean.TYPE,
                String::class.java,
                java.util.List::class.java,
                ScheduleEventLinkJsonModelRetroFit::class.java,
                java.lang.Boolean.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Argument order must match the getDeclaredConstructor list: 35 values, then mask0, then
        // mask1, then null in the DEFAULT_CONSTRUCTOR_MARKER slot. Primitive locals are boxed for
        // the varargs call. Any exception from the constructor reaches the caller wrapped in
        // InvocationTargetException. Example: a body lacking only deleted arrives here with mask0
        // = 512 and mask1 = -8.
        return localConstructor.newInstance(
            eventId,
            activityId,
            scheduleId,
            eventStart,
            eventEnd,
            attendees,
            maxAttendees,
            joined,
            joinable,
            deleted,
            bookableFromTimestamp,
            bookableBeforeDuration,
            classLocation,
            location,
            description,
            enoughCredits,
            hideParticipantsAmount,
            instructorId,
            instructorMemberId,
            instructorName,
            instructorPic,
            isFull,
            isInstructorPic,
            serviceCost,
            serviceName,
            isTooLate,
            canJoinWaitingList,
            hideFromClientView,
            cancelBeforeDuration,
            cancelTimeMsg,
            isRefundable,
            secondInstructorName,
            instructors,
            externalLink,
            covid19BookingWarningEnabled,
            mask0,
            mask1,
            null
        )
    }

    /**
     * Writes all 35 keys in the options order, each through the adapter that reads it. A null
     * value_ is refused. Nullable properties go to their nullable adapters, and whether a null
     * then keeps its key depends on the writer's serializeNulls setting. If such a key is dropped,
     * reading the output back sees it as absent and takes the defaults path.
     */
    override fun toJson(writer: JsonWriter, value_: ScheduleEventJsonModelRetroFit?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // No key is written conditionally, so every call emits the same key sequence, apart from
        // nulls the writer may drop.
        writer.beginObject()
        writer.name("event_id")
        stringAdapter.toJson(writer, value_.event_id)
        writer.name("activity_id")
        intAdapter.toJson(writer, value_.activity_id)
        writer.name("schedule_id")
        intAdapter.toJson(writer, value_.schedule_id)
        writer.name("event_start")
        intAdapter.toJson(writer, value_.event_start)
        writer.name("event_end")
        intAdapter.toJson(writer, value_.event_end)
        writer.name("attendees")
        intAdapter.toJson(writer, value_.attendees)
        writer.name("max_attendees")
        intAdapter.toJson(writer, value_.max_attendees)
        writer.name("joined")
        intAdapter.toJson(writer, value_.joined)
        writer.name("joinable")
        intAdapter.toJson(writer, value_.joinable)
        writer.name("deleted")
        intAdapter.toJson(writer, value_.deleted)
        writer.name("bookable_from_timestamp")
        intAdapter.toJson(writer, value_.bookable_from_timestamp)
        writer.name("bookable_before_duration")
        // The boxed adapter writes a null duration as JSON null instead of failing the way the
        // primitive adapter would.
        nullableIntAdapter.toJson(writer, value_.bookable_before_duration)
        writer.name("class_location")
        // class_location, location and description may each be null, hence the nullable string
        // adapter.
        nullableStringAdapter.toJson(writer, value_.class_location)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("enough_credits")
        booleanAdapter.toJson(writer, value_.enough_credits)
        writer.name("hide_participants_amount")
        intAdapter.toJson(writer, value_.hide_participants_amount)
        writer.name("instructor_id")
        intAdapter.toJson(writer, value_.instructor_id)
        writer.name("instructor_member_id")
        intAdapter.toJson(writer, value_.instructor_member_id)
        writer.name("instructor_name")
        // instructor_name is non-null in the model, so the shared non-null string adapter is used,
        // matching how fromJson reads it.
        stringAdapter.toJson(writer, value_.instructor_name)
        writer.name("instructor_pic")
        stringAdapter.toJson(writer, value_.instructor_pic)
        writer.name("is_full")
        booleanAdapter.toJson(writer, value_.is_full)
        writer.name("is_instructor_pic")
        booleanAdapter.toJson(writer, value_.is_instructor_pic)
        writer.name("service_cost")
        intAdapter.toJson(writer, value_.service_cost)
        writer.name("service_name")
        stringAdapter.toJson(writer, value_.service_name)
        writer.name("is_too_late")
        booleanAdapter.toJson(writer, value_.is_too_late)
        writer.name("can_join_waiting_list")
        booleanAdapter.toJson(writer, value_.can_join_waiting_list)
        writer.name("hide_from_client_view")
        booleanAdapter.toJson(writer, value_.hide_from_client_view)
        writer.name("cancel_before_duration")
        intAdapter.toJson(writer, value_.cancel_before_duration)
        writer.name("cancel_time_msg")
        stringAdapter.toJson(writer, value_.cancel_time_msg)
        writer.name("is_refundable")
        booleanAdapter.toJson(writer, value_.is_refundable)
        writer.name("second_instructor_name")
        stringAdapter.toJson(writer, value_.second_instructor_name)
        writer.name("instructors")
        // The parameterized adapter writes a JSON array, calling the element adapter once per
        // instructor. An empty list becomes [].
        listOfScheduleEventInstructorJsonModelAdapter.toJson(writer, value_.instructors)
        writer.name("external_link")
        // Writes the nested link object, or null when the model has none.
        nullableScheduleEventLinkJsonModelRetroFitAdapter.toJson(
            writer,
            value_.external_link
        )
        writer.name("covid19_booking_warning_enabled")
        booleanAdapter.toJson(writer, value_.covid19_booking_warning_enabled)
        // Closes the object opened by beginObject. beginObject and endObject must stay paired for
        // the writer to accept the next value.
        writer.endObject()
    }
}
