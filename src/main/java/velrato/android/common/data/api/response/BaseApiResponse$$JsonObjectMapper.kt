/*
 * A LoganSquare mapper for the abstract envelope BaseApiResponse. It registers itself under its
 * full type, reads and writes the four envelope fields, and never creates an instance.
 */
package velrato.android.common.data.api.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.ParameterizedType
import com.bluelinelabs.logansquare.util.SimpleArrayMap
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

/** Written by hand in the shape LoganSquare looks up for a parameterized @JsonObject: one constructor taking the full type, the type argument and the partial-mapper map. */
class `BaseApiResponse$$JsonObjectMapper`<T>(
    type: ParameterizedType<*>,
    @Suppress("UNUSED_PARAMETER") typeT: ParameterizedType<*>,
    partialMappers: SimpleArrayMap<ParameterizedType<*>, JsonMapper<*>>
) : JsonMapper<BaseApiResponse<T>>() {

    init {
        // Stores this mapper in the shared partial-mapper map under its full parameterized type.
        partialMappers.put(type, this)
    }

    override fun parse(jp: JsonParser): BaseApiResponse<T>? {
        // The parent has no instances of its own; skip the value.
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        jp.skipChildren()
        // Always null, since an abstract type cannot be instantiated; the parser ends after the
        // skipped value.
        return null
    }

    /**
     * Field names other than these four are ignored. A JSON null resets a number to 0 and
     * statusmessage to null; for example, "statuscode": null gives statusCode 0.
     */
    override fun parseField(instance: BaseApiResponse<T>, fieldName: String, jp: JsonParser) {
        when (fieldName) {
            "statuscode" -> instance.statusCode = if (jp.currentToken == JsonToken.VALUE_NULL) 0 else jp.valueAsInt
            "statusmessage" -> instance.statusMessage = if (jp.currentToken == JsonToken.VALUE_NULL) null else jp.getValueAsString(null)
            "result_count" -> instance.resultCount = if (jp.currentToken == JsonToken.VALUE_NULL) 0L else jp.valueAsLong
            "timestamp" -> instance.timestamp = if (jp.currentToken == JsonToken.VALUE_NULL) 0L else jp.valueAsLong
        }
    }

    override fun serialize(instance: BaseApiResponse<T>?, jgen: JsonGenerator?, writeStartAndEnd: Boolean) {
        // Throws NullPointerException when called with a null generator.
        val generator = jgen!!
        // With writeStartAndEnd false, the fields go into an object the caller has already opened.
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        if (instance != null) {
            generator.writeNumberField("statuscode", instance.statusCode)
            // statusmessage is left out when it is null, while the three numeric fields are always
            // written, 0 included.
            instance.statusMessage?.let { generator.writeStringField("statusmessage", it) }
            generator.writeNumberField("result_count", instance.resultCount)
            generator.writeNumberField("timestamp", instance.timestamp)
        }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
