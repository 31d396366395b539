package velrato.android.common.data.json

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

/** Reads the current value of a Jackson parser for the hand-written LoganSquare mappers, with JSON null as null. */
object JsonParserValues {

    @JvmStatic
    fun string(jp: JsonParser): String? =
        if (jp.currentToken == JsonToken.VALUE_NULL) null else jp.getValueAsString(null)

    @JvmStatic
    fun long(jp: JsonParser): Long? =
        if (jp.currentToken == JsonToken.VALUE_NULL) null else jp.getValueAsLong(0L)

    @JvmStatic
    fun double(jp: JsonParser): Double? =
        if (jp.currentToken == JsonToken.VALUE_NULL) null else jp.getValueAsDouble(0.0)

    @JvmStatic
    fun boolean(jp: JsonParser): Boolean? = when (jp.currentToken) {
        JsonToken.VALUE_NULL -> null
        // An integer reads as a boolean by being non-zero, so 1 is true and 0 false.
        JsonToken.VALUE_NUMBER_INT -> jp.valueAsInt != 0
        else -> jp.getValueAsBoolean(false)
    }

    /** Parses an object with parseField for each field; a non-object value is skipped as null. */
    @JvmStatic
    fun <T> parseObject(jp: JsonParser, instance: T, parseField: (T, String, JsonParser) -> Unit): T? {
        // At the top level no token has been read yet, so advance to the first.
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName()
            // Moves from the field name to its value before parseField reads it.
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // Skips any object or array the field parser left unread, so the loop lands on the
            // next name.
            jp.skipChildren()
        }
        return instance
    }
}
