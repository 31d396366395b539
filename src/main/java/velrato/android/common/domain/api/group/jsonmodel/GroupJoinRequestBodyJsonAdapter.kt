/*
 * Reads and writes GroupJoinRequestBody as a JSON object whose single key "join" holds an integer,
 * passing the number itself to Moshi's Int adapter.
 */
package velrato.android.common.domain.api.group.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupJoinRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GroupJoinRequestBody>() {

    private val options = JsonReader.Options.of("join")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "join")

    override fun fromJson(reader: JsonReader): GroupJoinRequestBody {
        var join: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "join" and -1 for any other key. Unknown keys are skipped
            // along with their values, so {"join":1,"x":2} still parses.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    join = intAdapter.fromJson(reader)
                    // An explicit "join": null is rejected at once rather than treated as absent.
                    if (join == null) {
                        throw Util.unexpectedNull("join", "join", reader)
                    }
                }
            }
        }
        reader.endObject()

        // This check runs after the whole object is read, so {"x":2} ends here with a
        // missing-property error.
        if (join == null) {
            throw Util.missingProperty("join", "join", reader)
        }

        return GroupJoinRequestBody(join)
    }

    override fun toJson(writer: JsonWriter, value_: GroupJoinRequestBody?) {
        // A null value throws instead of writing JSON null; callers needing null output must wrap
        // the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("join")
        intAdapter.toJson(writer, value_.join)
        writer.endObject()
    }

    override fun toString() = StringBuilder(42).apply {
        append("GeneratedJsonAdapter(").append("GroupJoinRequestBody")
        append(')')
    }.toString()
}
