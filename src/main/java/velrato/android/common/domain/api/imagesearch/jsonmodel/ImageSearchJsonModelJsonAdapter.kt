/*
 * Reads and writes ImageSearchJsonModel as a JSON object with one required string key,
 * thumbnailUrl. fromJson walks the object's keys through the options table, keeps the thumbnailUrl
 * value, skips every other key and then builds the model. toJson writes that single key back.
 */
package velrato.android.common.domain.api.imagesearch.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageSearchJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ImageSearchJsonModel>() {
    private val options = JsonReader.Options.of("thumbnailUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")

    /**
     * The capacity 42 matches the output length: 21 characters of prefix, 20 of the class name and
     * one closing parenthesis.
     */
    override fun toString() = buildString(42) {
        append("GeneratedJsonAdapter(").append("ImageSearchJsonModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ImageSearchJsonModel {
        reader.beginObject()
        var thumbnailUrl: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there,
            // whose name and value are then skipped. A repeated thumbnailUrl overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    thumbnailUrl = stringAdapter.fromJson(reader)
                    if (thumbnailUrl == null) {
                        throw Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
                    }
                }
            }
        }
        reader.endObject()
        return ImageSearchJsonModel(
            thumbnailUrl = thumbnailUrl
                ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImageSearchJsonModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.endObject()
    }
}
