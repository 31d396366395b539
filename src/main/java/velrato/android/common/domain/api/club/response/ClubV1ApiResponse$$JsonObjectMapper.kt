/*
 * Reads and writes ClubV1ApiResponse as JSON through LoganSquare's Jackson streaming. parse steps
 * through each top-level field and passes it to parseField. parseField turns a result array into
 * ClubV1JsonModel items and hands every other field to the BaseApiResponse mapper. serialize
 * writes result as an array, then asks the parent mapper to add its fields to the same object.
 */
package velrato.android.common.domain.api.club.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel
import util.JsonArrayWriter

class `ClubV1ApiResponse$$JsonObjectMapper` : JsonMapper<ClubV1ApiResponse>() {
    companion object {
        private val clubV1JsonModelMapper = LoganSquare.mapperFor(ClubV1JsonModel::class.java)
    }

    private val parentObjectMapper = LoganSquare.mapperFor<BaseApiResponse<ClubV1JsonModel>>(object : ParameterizedType<BaseApiResponse<ClubV1JsonModel>>() {})

    override fun parse(jp: JsonParser): ClubV1ApiResponse? {
        val instance = ClubV1ApiResponse()
        // On a parser that has not been advanced, no token is current, so parsing first reads one.
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        // Non-object input is skipped whole and produces null instead of an instance.
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // Leftover nested content from a field is skipped, so each loop step starts at a field
            // name.
            jp.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: ClubV1ApiResponse, fieldName: String, jp: JsonParser) {
        if ("result" == fieldName) {
            if (jp.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<ClubV1JsonModel>()
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    val item = clubV1JsonModelMapper.parse(jp)
                    collection.add(item)
                }
                instance.result = collection
            } else {
                // When result is present but not an array, the field is reset to an empty list.
                instance.result = ArrayList()
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jp)
        }
    }

    override fun serialize(instance: ClubV1ApiResponse?, jgen: JsonGenerator?, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jgen!!.writeStartObject()
        }
        val results = instance!!.result
        if (results != null) {
            // Null list items are left out of the written array.
            val valuesToWrite = JsonArrayWriter.startArrayField(jgen, "result", results)
            while (valuesToWrite.hasNext()) {
                val value = valuesToWrite.next() as ClubV1JsonModel?
                if (value != null) {
                    clubV1JsonModelMapper.serialize(value, jgen, true)
                }
            }
            jgen!!.writeEndArray()
        }
        // The parent is passed false so its fields go into this object without a second start or
        // end.
        parentObjectMapper.serialize(instance, jgen, false)
        if (writeStartAndEnd) {
            jgen!!.writeEndObject()
        }
    }
}
