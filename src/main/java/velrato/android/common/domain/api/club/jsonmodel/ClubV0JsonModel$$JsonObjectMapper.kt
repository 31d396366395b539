/*
 * Streaming read and write of ClubV0JsonModel, the club with contact, address and logo fields.
 * parse passes each field name to parseField; the three Long fields fall back to 0 when the value
 * is null or absent, and string fields stay null. serialize always writes id, superclub_id and
 * timestamp_edit, so a club read without them is written back with 0. A null string field is left
 * out, not written as null.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import velrato.android.common.data.json.JsonParserValues

/** Written by hand (no annotation processor runs); LoganSquare finds it by its name. */
class `ClubV0JsonModel$$JsonObjectMapper` : JsonMapper<ClubV0JsonModel>() {

    override fun parse(jp: JsonParser): ClubV0JsonModel? =
        JsonParserValues.parseObject(jp, ClubV0JsonModel()) { instance, fieldName, parser ->
            parseField(instance, fieldName, parser)
        }

    override fun parseField(instance: ClubV0JsonModel, fieldName: String, jp: JsonParser) {
        // The JSON keys logo_url, superclub_id and timestamp_edit are stored in the camelCase
        // properties. Any key not listed falls through without assigning anything.
        when (fieldName) {
            "id" -> instance.id = JsonParserValues.long(jp) ?: 0L
            "name" -> instance.name = JsonParserValues.string(jp)
            "email" -> instance.email = JsonParserValues.string(jp)
            "phone" -> instance.phone = JsonParserValues.string(jp)
            "website" -> instance.website = JsonParserValues.string(jp)
            "street" -> instance.street = JsonParserValues.string(jp)
            "zip" -> instance.zip = JsonParserValues.string(jp)
            "city" -> instance.city = JsonParserValues.string(jp)
            "country" -> instance.country = JsonParserValues.string(jp)
            "logo_url" -> instance.logoUrl = JsonParserValues.string(jp)
            "superclub_id" -> instance.superclubId = JsonParserValues.long(jp) ?: 0L
            "timestamp_edit" -> instance.timestampEdit = JsonParserValues.long(jp) ?: 0L
        }
    }

    override fun serialize(instance: ClubV0JsonModel?, jgen: JsonGenerator?, writeStartAndEnd: Boolean) {
        // A null generator throws here.
        val generator = jgen!!
        // With writeStartAndEnd false, the fields go into an object the caller has already opened.
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        // For a null instance, only the braces are written, if writeStartAndEnd asks for them.
        if (instance != null) {
            generator.writeNumberField("id", instance.id)
            // Each string is written only when set, so the output never holds a JSON null for
            // these fields.
            instance.name?.let { generator.writeStringField("name", it) }
            instance.email?.let { generator.writeStringField("email", it) }
            instance.phone?.let { generator.writeStringField("phone", it) }
            instance.website?.let { generator.writeStringField("website", it) }
            instance.street?.let { generator.writeStringField("street", it) }
            instance.zip?.let { generator.writeStringField("zip", it) }
            instance.city?.let { generator.writeStringField("city", it) }
            instance.country?.let { generator.writeStringField("country", it) }
            instance.logoUrl?.let { generator.writeStringField("logo_url", it) }
            // The numbers have no null form and are written even when 0.
            generator.writeNumberField("superclub_id", instance.superclubId)
            generator.writeNumberField("timestamp_edit", instance.timestampEdit)
        }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
