/*
 * Converts UserCompactResponse to and from a JSON object whose only recognized key is result,
 * which holds a list of UserCompactJsonModel. The list is read and written by a list adapter taken
 * from the Moshi instance at construction. Unknown keys are skipped, and a missing result key
 * leaves the list null.
 */
package velrato.android.common.domain.api.socialupdate.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import velrato.android.common.domain.api.usercompact.jsonmodel.UserCompactJsonModel

class UserCompactResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<UserCompactResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val nullableListOfUserCompactJsonModelAdapter:
            JsonAdapter<List<UserCompactJsonModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            UserCompactJsonModel::class.java), emptySet(),
            "result")

    /**
     * 41 = 21 prefix characters + 19 for UserCompactResponse + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("UserCompactResponse").append(')') }

    override fun fromJson(reader: JsonReader): UserCompactResponse {
        var result0: List<UserCompactJsonModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result0 = nullableListOfUserCompactJsonModelAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserCompactResponse(
                result = result0
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserCompactResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The result name is always written, and its value is left to the list adapter, including
        // when the list is null.
        writer.name("result")
        nullableListOfUserCompactJsonModelAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
