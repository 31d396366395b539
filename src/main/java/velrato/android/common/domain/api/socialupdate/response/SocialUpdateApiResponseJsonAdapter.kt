/*
 * Converts SocialUpdateApiResponse to and from a JSON object whose only recognized key is result,
 * which holds a list of SocialUpdateJsonModel. The list is read and written by a list adapter
 * obtained from the Moshi instance at construction, so how each element is handled depends on the
 * adapter Moshi resolves for SocialUpdateJsonModel.
 */
package velrato.android.common.domain.api.socialupdate.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.common.domain.api.socialupdate.jsonmodel.SocialUpdateJsonModel

class SocialUpdateApiResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<SocialUpdateApiResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val nullableListOfSocialUpdateJsonModelAdapter:
            JsonAdapter<List<SocialUpdateJsonModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            SocialUpdateJsonModel::class.java), emptySet(),
            "result")

    /**
     * Capacity 45 is the exact length of the text: 21 characters for the prefix, 23 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("SocialUpdateApiResponse").append(')') }

    override fun fromJson(reader: JsonReader): SocialUpdateApiResponse {
        var result0: List<SocialUpdateJsonModel>? = null
        reader.beginObject()
        // Unknown keys are skipped along with their values, a missing result key leaves the list
        // null, and a repeated result key keeps the last value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result0 = nullableListOfSocialUpdateJsonModelAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SocialUpdateApiResponse(
                result = result0
        )
    }

    override fun toJson(writer: JsonWriter, value_: SocialUpdateApiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableListOfSocialUpdateJsonModelAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
