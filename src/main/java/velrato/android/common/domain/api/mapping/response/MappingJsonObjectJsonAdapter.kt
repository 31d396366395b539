/*
 * Reads and writes MappingJsonObject as a JSON object with required keys type (string) and id
 * (long). fromJson collects both keys in any order into nullable locals and skips unknown keys. It
 * builds the object only after endObject, once both keys were seen. toJson writes type before id.
 */
package velrato.android.common.domain.api.mapping.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MappingJsonObjectJsonAdapter(moshi: Moshi) : JsonAdapter<MappingJsonObject>() {
    private val options = JsonReader.Options.of("type", "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * This adapter is requested for the primitive long type, which matches the non-null id
     * property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    /**
     * The capacity 39 is 21 prefix characters, plus 17 for the class name, plus 1 for the
     * parenthesis.
     */
    override fun toString() = buildString(39) {
        append("GeneratedJsonAdapter(").append("MappingJsonObject").append(')')
    }

    override fun fromJson(reader: JsonReader): MappingJsonObject {
        reader.beginObject()
        var type: String? = null
        var id: Long? = null
        while (reader.hasNext()) {
            // Index 0 is type and 1 is id, following the order given to Options.of, and -1 marks
            // any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
            }
        }
        reader.endObject()
        // For the input {"type":"user"}, the loop ends with id still null, so construction throws
        // missingProperty for id.
        return MappingJsonObject(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MappingJsonObject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
