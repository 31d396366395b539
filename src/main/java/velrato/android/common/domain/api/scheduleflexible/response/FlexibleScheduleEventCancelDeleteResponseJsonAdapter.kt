/*
 * Converts FlexibleScheduleEventCancelDeleteResponse to and from a JSON object holding status and
 * status_code. fromJson accepts the keys in any order. It decodes status as a string and
 * status_code as a primitive int, and throws if either is null or absent. toJson writes status and
 * then status_code, and needs a non-null response.
 */
package velrato.android.common.domain.api.scheduleflexible.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlexibleScheduleEventCancelDeleteResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FlexibleScheduleEventCancelDeleteResponse>() {
    /**
     * Positions 0 and 1 are the case numbers matched in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "status_code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "status",
        )

    /**
     * Obtained for the primitive int type, so status_code decodes to an Int.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "status_code",
        )

    /**
     * Capacity 63 is 21 characters of "GeneratedJsonAdapter(", plus 41 of the class name, plus 1
     * for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(63) { append("GeneratedJsonAdapter(").append("FlexibleScheduleEventCancelDeleteResponse").append(')') }

    override fun fromJson(reader: JsonReader): FlexibleScheduleEventCancelDeleteResponse {
        var status: String? = null
        var status_code: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For example, {"status":"ok","status_code":200,"message":"x"} gives status
                    // "ok" and code 200, while "message" is skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    status =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                }

                1 -> {
                    status_code =
                        this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status_code", "status_code", reader)
                }
            }
        }
        reader.endObject()
        // A response with only one key, such as {"status":"ok"}, throws here for the missing
        // status_code.
        return FlexibleScheduleEventCancelDeleteResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            status_code = status_code ?: throw Util.missingProperty("status_code", "status_code", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FlexibleScheduleEventCancelDeleteResponse?,
    ) {
        // Null is refused because both keys are always written with non-null values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)
        writer.name("status_code")
        this.intAdapter.toJson(writer, value_.status_code)
        writer.endObject()
    }
}
