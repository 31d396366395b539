/*
 * Streaming read and write of ClubV1JsonModel, whose id comes under "club_id" rather than "id" as
 * in ClubV0JsonModel. parse passes each name to parseField, and clubId and timestampEdit fall back
 * to 0 when the value is null or missing. serialize always writes club_id and timestamp_edit and
 * writes name, email and logo_url only when they are set.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import velrato.android.common.data.json.JsonParserValues

/** Written by hand (no annotation processor runs); LoganSquare finds it by its name. */
class `ClubV1JsonModel$$JsonObjectMapper` : JsonMapper<ClubV1JsonModel>() {

    override fun parse(jp: JsonParser): ClubV1JsonModel? =
        JsonParserValues.parseObject(jp, ClubV1JsonModel()) { instance, fieldName, parser ->
            parseField(instance, fieldName, parser)
        }

    override fun parseField(instance: ClubV1JsonModel, fieldName: String, jp: JsonParser) {
        // An "id" key matches no branch here, so a club sent with "id" instead of "club_id" keeps
        // clubId 0.
        when (fieldName) {
            "club_id" -> instance.clubId = JsonParserValues.long(jp) ?: 0L
            "name" -> instance.name = JsonParserValues.string(jp)
            "email" -> instance.email = JsonParserValues.string(jp)
            "logo_url" -> instance.logoUrl = JsonParserValues.string(jp)
            "timestamp_edit" -> instance.timestampEdit = JsonParserValues.long(jp) ?: 0L
        }
    }

    override fun serialize(instance: ClubV1JsonModel?, jgen: JsonGenerator?, writeStartAndEnd: Boolean) {
        // A null generator throws before any output.
        val generator = jgen!!
        // With writeStartAndEnd false, only the fields are written, into an object the caller
        // opened.
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        if (instance != null) {
            // Both numbers are written even when 0; the strings follow only when set.
            generator.writeNumberField("club_id", instance.clubId)
            instance.name?.let { generator.writeStringField("name", it) }
            instance.email?.let { generator.writeStringField("email", it) }
            instance.logoUrl?.let { generator.writeStringField("logo_url", it) }
            generator.writeNumberField("timestamp_edit", instance.timestampEdit)
        }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
