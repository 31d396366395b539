/*
 * Reads and writes SupportAccessGetResponse as a JSON object whose required result key holds a
 * nested support-access object. The nested object is handed to the adapter Moshi resolves for
 * SupportAccessJsonModel, which for that annotated class is SupportAccessJsonModelJsonAdapter. A
 * missing or null access_until inside the nested object therefore fails the whole read.
 */
package velrato.android.common.domain.api.supportaccess.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import velrato.android.common.domain.api.supportaccess.jsonmodel.SupportAccessJsonModel

class SupportAccessGetResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<SupportAccessGetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val supportAccessJsonModelAdapter: JsonAdapter<SupportAccessJsonModel> =
            moshi.adapter(SupportAccessJsonModel::class.java, emptySet(),
            "result")

    /**
     * 46 = 21 prefix characters + 24 for SupportAccessGetResponse + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("SupportAccessGetResponse").append(')') }

    override fun fromJson(reader: JsonReader): SupportAccessGetResponse {
        var result0: SupportAccessJsonModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A result of JSON null throws here, while an unknown key such as extra is skipped
                // below and does not affect result.
                0 -> result0 = supportAccessJsonModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SupportAccessGetResponse(
                result = result0 ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SupportAccessGetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("result")
        supportAccessJsonModelAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
