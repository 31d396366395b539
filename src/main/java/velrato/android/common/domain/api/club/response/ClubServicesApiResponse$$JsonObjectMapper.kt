/*
 * Reads and writes ClubServicesApiResponse as JSON through LoganSquare on Jackson streaming. parse
 * walks the top-level object field by field and hands each value to parseField. parseField fills
 * result from an array of ClubServiceJsonModel and passes every other field to the BaseApiResponse
 * mapper. serialize writes result as an array, then lets the parent mapper add its own fields
 * inside the same object.
 */
package velrato.android.common.domain.api.club.response

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.ParameterizedType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel
import util.JsonArrayWriter

class `ClubServicesApiResponse$$JsonObjectMapper` : JsonMapper<ClubServicesApiResponse>() {
    companion object {
        private val clubServiceJsonModelMapper = LoganSquare.mapperFor(ClubServiceJsonModel::class.java)
    }

    private val parentObjectMapper = LoganSquare.mapperFor<BaseApiResponse<ClubServiceJsonModel>>(object : ParameterizedType<BaseApiResponse<ClubServiceJsonModel>>() {})

    override fun parse(jp: JsonParser): ClubServicesApiResponse? {
        val instance = ClubServicesApiResponse()
        // A fresh parser has no current token yet, so it first advances to the first one.
        if (jp.currentToken == null) {
            jp.nextToken()
        }
        // A root that is not an object, such as an array or a scalar, is skipped and yields null
        // rather than a partial instance.
        if (jp.currentToken != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.currentName
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // This discards any object or array the field handler left unread, so the next loop
            // step lands on the next field name.
            jp.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: ClubServicesApiResponse, fieldName: String, jp: JsonParser) {
        if ("result" == fieldName) {
            if (jp.currentToken == JsonToken.START_ARRAY) {
                val collection = ArrayList<ClubServiceJsonModel>()
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    val item = clubServiceJsonModelMapper.parse(jp)
                    collection.add(item)
                }
                instance.result = collection
            } else {
                // A result that is not an array, such as JSON null or a string, becomes an empty
                // list instead of failing.
                instance.result = ArrayList()
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jp)
        }
    }

    override fun serialize(instance: ClubServicesApiResponse?, jgen: JsonGenerator?, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jgen!!.writeStartObject()
        }
        val results = instance!!.result
        if (results != null) {
            // Null elements are dropped on write, so a list with a null item serializes shorter
            // than it is.
            val valuesToWrite = JsonArrayWriter.startArrayField(jgen, "result", results)
            while (valuesToWrite.hasNext()) {
                val value = valuesToWrite.next() as ClubServiceJsonModel?
                if (value != null) {
                    clubServiceJsonModelMapper.serialize(value, jgen, true)
                }
            }
            jgen!!.writeEndArray()
        }
        // The parent is called with false so it writes its fields into this object instead of
        // opening a new one.
        parentObjectMapper.serialize(instance, jgen, false)
        if (writeStartAndEnd) {
            jgen!!.writeEndObject()
        }
    }
}
