/*
 * Reads and writes ImageSearchGetResponse, a JSON object whose required value key holds an array
 * of ImageSearchJsonModel. The list adapter comes from Moshi for the parameterized List type, so
 * each element is decoded by the adapter Moshi holds for ImageSearchJsonModel. This adapter
 * handles only the outer object and skips unknown keys.
 */
package velrato.android.common.domain.api.imagesearch.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.common.domain.api.imagesearch.jsonmodel.ImageSearchJsonModel

class ImageSearchGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ImageSearchGetResponse>() {
    private val options = JsonReader.Options.of("value")
    private val listOfImageSearchJsonModelAdapter: JsonAdapter<List<ImageSearchJsonModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ImageSearchJsonModel::class.java), emptySet(), "value"
    )

    /**
     * The capacity 44 is 21 prefix characters, plus 22 for the class name, plus 1 for the
     * parenthesis.
     */
    override fun toString() = buildString(44) {
        append("GeneratedJsonAdapter(").append("ImageSearchGetResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ImageSearchGetResponse {
        reader.beginObject()
        var value: List<ImageSearchJsonModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    value = listOfImageSearchJsonModelAdapter.fromJson(reader)
                    // An explicit JSON null for value fails here, while an empty array passes as
                    // an empty list. Errors name the property as value__ and the JSON key as
                    // value.
                    if (value == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
            }
        }
        reader.endObject()
        return ImageSearchGetResponse(
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImageSearchGetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        listOfImageSearchJsonModelAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
