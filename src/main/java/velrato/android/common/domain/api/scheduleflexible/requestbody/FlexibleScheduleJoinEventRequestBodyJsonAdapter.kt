/*
 * Converts FlexibleScheduleJoinEventRequestBody to and from a JSON object whose only recognised
 * key is participant_id. fromJson skips every other key, decodes participant_id with the int
 * adapter and throws if that value is null or never appears. toJson writes it as the object's
 * single key and refuses a null body.
 */
package velrato.android.common.domain.api.scheduleflexible.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlexibleScheduleJoinEventRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FlexibleScheduleJoinEventRequestBody>() {
    /**
     * Position 0 here is the case number matched in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("participant_id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "participant_id",
        )

    /**
     * Capacity 58 is 21 characters of "GeneratedJsonAdapter(", plus 36 of the class name, plus 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(58) { append("GeneratedJsonAdapter(").append("FlexibleScheduleJoinEventRequestBody").append(')') }

    override fun fromJson(reader: JsonReader): FlexibleScheduleJoinEventRequestBody {
        var participant_id: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For example, {"participant_id":7,"note":"x"} reads 7 and skips "note"
                    // together with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    participant_id =
                        this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("participant_id", "participant_id", reader)
                }
            }
        }
        reader.endObject()
        // An object without participant_id, such as {}, throws here once the whole object has been
        // read.
        return FlexibleScheduleJoinEventRequestBody(
            participant_id = participant_id ?: throw Util.missingProperty("participant_id", "participant_id", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FlexibleScheduleJoinEventRequestBody?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("participant_id")
        this.intAdapter.toJson(writer, value_.participant_id)
        writer.endObject()
    }
}
