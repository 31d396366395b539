/*
 * Converts FlexibleScheduleClassesRequestBody to and from a JSON object with the keys event_type,
 * date_start, date_end, incomplete and booking_rules. fromJson reads the object once. It matches
 * each key against options and decodes the value into a nullable local, using the shared string or
 * boolean adapter. After the object is closed it builds the body, throwing if any local is still
 * empty. toJson writes all five keys in a fixed order with the same two adapters and requires a
 * non-null value.
 */
package velrato.android.common.domain.api.scheduleflexible.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlexibleScheduleClassesRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FlexibleScheduleClassesRequestBody>() {
    /**
     * The position of each name here is the case number matched in fromJson, so event_type is 0
     * and booking_rules is 4; reordering this list means renumbering those cases.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("event_type", "date_start", "date_end", "incomplete", "booking_rules")

    /**
     * One adapter serves all three string fields: event_type, date_start and date_end.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "event_type",
        )

    /**
     * Shared by incomplete and booking_rules; it is obtained for the primitive boolean type, so
     * decoded values are plain true or false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "incomplete",
        )

    /**
     * Capacity 56 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(", 34
     * of the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(56) { append("GeneratedJsonAdapter(").append("FlexibleScheduleClassesRequestBody").append(')') }

    override fun fromJson(reader: JsonReader): FlexibleScheduleClassesRequestBody {
        // Each local starts null so the final check can tell a key that never appeared from one
        // whose value was read.
        var event_type: String? = null
        var date_start: String? = null
        var date_end: String? = null
        var incomplete: Boolean? = null
        var booking_rules: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order; if a key repeats, the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options, such as "notes", yields -1, and its name and whole
                    // value, nested or not, are skipped so the loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is treated as an error here instead of leaving the
                    // field unset.
                    event_type =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("event_type", "event_type", reader)
                }

                1 -> {
                    date_start =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("date_start", "date_start", reader)
                }

                2 -> {
                    date_end =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("date_end", "date_end", reader)
                }

                3 -> {
                    incomplete =
                        this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("incomplete", "incomplete", reader)
                }

                4 -> {
                    booking_rules =
                        this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("booking_rules", "booking_rules", reader)
                }
            }
        }
        reader.endObject()
        // A key absent from the object throws here, after the object has been consumed; for
        // example, a body lacking booking_rules fails even though the other four were read.
        return FlexibleScheduleClassesRequestBody(
            event_type = event_type ?: throw Util.missingProperty("event_type", "event_type", reader),
            date_start = date_start ?: throw Util.missingProperty("date_start", "date_start", reader),
            date_end = date_end ?: throw Util.missingProperty("date_end", "date_end", reader),
            incomplete = incomplete ?: throw Util.missingProperty("incomplete", "incomplete", reader),
            booking_rules = booking_rules ?: throw Util.missingProperty("booking_rules", "booking_rules", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FlexibleScheduleClassesRequestBody?,
    ) {
        // Null is refused because every key is written with a non-null value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("event_type")
        this.stringAdapter.toJson(writer, value_.event_type)
        writer.name("date_start")
        this.stringAdapter.toJson(writer, value_.date_start)
        writer.name("date_end")
        this.stringAdapter.toJson(writer, value_.date_end)
        writer.name("incomplete")
        this.booleanAdapter.toJson(writer, value_.incomplete)
        writer.name("booking_rules")
        this.booleanAdapter.toJson(writer, value_.booking_rules)
        writer.endObject()
    }
}
