/*
 * Reads and writes MappingGetResponse, a JSON object whose required result key holds an array of
 * MappingJsonObject entries. Unknown keys are skipped on read. Each array element goes to the
 * adapter Moshi resolves for the @JsonClass type MappingJsonObject, which is
 * MappingJsonObjectJsonAdapter.
 */
package velrato.android.common.domain.api.mapping.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MappingGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MappingGetResponse>() {
    private val options = JsonReader.Options.of("result")
    private val listOfMappingJsonObjectAdapter: JsonAdapter<List<MappingJsonObject>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MappingJsonObject::class.java), emptySet(), "result"
    )

    /**
     * The capacity 40 is 21 prefix characters, plus 18 for the class name, plus 1 for the
     * parenthesis.
     */
    override fun toString() = buildString(40) {
        append("GeneratedJsonAdapter(").append("MappingGetResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MappingGetResponse {
        reader.beginObject()
        var result: List<MappingJsonObject>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result = listOfMappingJsonObjectAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("result", "result", reader)
                    }
                }
            }
        }
        // Once the object closes, a result key that never appeared is reported by missingProperty,
        // which is separate from the unexpectedNull raised for an explicit null.
        reader.endObject()
        return MappingGetResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MappingGetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        listOfMappingJsonObjectAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
