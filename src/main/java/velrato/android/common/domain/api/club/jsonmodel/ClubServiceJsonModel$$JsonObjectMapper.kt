/*
 * Reads and writes ClubServiceJsonModel with Jackson's streaming parser and generator for
 * LoganSquare. parse hands each field name to parseField through JsonParserValues.parseObject.
 * serialize always writes id and writes name only when it is set.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import velrato.android.common.data.json.JsonParserValues

/** Written by hand (no annotation processor runs); LoganSquare finds it by its name. */
class `ClubServiceJsonModel$$JsonObjectMapper` : JsonMapper<ClubServiceJsonModel>() {

    override fun parse(jp: JsonParser): ClubServiceJsonModel? =
        JsonParserValues.parseObject(jp, ClubServiceJsonModel()) { instance, fieldName, parser ->
            parseField(instance, fieldName, parser)
        }

    override fun parseField(instance: ClubServiceJsonModel, fieldName: String, jp: JsonParser) {
        // Keys other than id and name match no branch and assign nothing; a null or missing id
        // becomes 0.
        when (fieldName) {
            "id" -> instance.id = JsonParserValues.long(jp) ?: 0L
            "name" -> instance.name = JsonParserValues.string(jp)
        }
    }

    override fun serialize(instance: ClubServiceJsonModel?, jgen: JsonGenerator?, writeStartAndEnd: Boolean) {
        // A null generator makes this throw before anything is written.
        val generator = jgen!!
        // With writeStartAndEnd false, only the fields are written, for a caller that opened the
        // object itself.
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        // A null instance with writeStartAndEnd true still writes an empty object {}.
        if (instance != null) {
            generator.writeNumberField("id", instance.id)
            instance.name?.let { generator.writeStringField("name", it) }
        }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
