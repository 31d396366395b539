/*
 * Walks the response body with Jackson's streaming parser and collects the ClubV0JsonModel objects
 * under the top-level "result" key, parsing each with LoganSquare's mapper. Every other top-level
 * field is skipped. A body that does not start with an object throws IllegalStateException; a
 * missing result, or one that is neither an object nor an array, gives an empty list.
 */
package velrato.android.common.domain.api.club.response

import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonToken
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.json.ApiResponseParser
import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel
import javax.inject.Inject

/** Reads the answer for one club, whose "result" is a single club object (an array is read as a list too). */
class ClubV0SingleApiResponseParser @Inject constructor() : ApiResponseParser<ClubV0JsonModel>() {

    override fun parse(apiResponse: ApiResponse): List<ClubV0JsonModel> {
        val clubMapper = LoganSquare.mapperFor(ClubV0JsonModel::class.java)
        val clubs = ArrayList<ClubV0JsonModel>()
        // use closes the parser even when parsing throws.
        LoganSquare.JSON_FACTORY.createParser(apiResponse.body).use { jp ->
            if (jp.nextToken() != JsonToken.START_OBJECT) {
                throw IllegalStateException("The response body is not a JSON object")
            }
            while (jp.nextToken() != JsonToken.END_OBJECT) {
                // The name is read while on the field-name token, and nextToken then moves onto
                // its value.
                val fieldName = jp.currentName()
                val token = jp.nextToken()
                if (fieldName == "result") {
                    when (token) {
                        JsonToken.START_OBJECT -> clubMapper.parse(jp)?.let { clubs.add(it) }
                        JsonToken.START_ARRAY -> while (jp.nextToken() != JsonToken.END_ARRAY) {
                            clubMapper.parse(jp)?.let { clubs.add(it) }
                        }
                        else -> Unit
                    }
                }
                // For any field but result, this skips the whole value. After result is parsed,
                // the parser sits on that value's end token, where skipChildren does nothing.
                jp.skipChildren()
            }
        }
        return clubs
    }
}
