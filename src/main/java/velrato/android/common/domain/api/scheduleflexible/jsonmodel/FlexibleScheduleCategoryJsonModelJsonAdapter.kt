/*
 * Converts FlexibleScheduleCategoryJsonModel to and from a JSON object with two required string
 * keys, "category_guid" and "name". fromJson reads the object's keys once, keeps the last value
 * seen for each known key, skips unknown keys, and builds the model only after endObject. toJson
 * always writes both keys in the same order.
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlexibleScheduleCategoryJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FlexibleScheduleCategoryJsonModel>() {
    /**
     * selectName returns the position of a key in this list, so the when branches 0 and 1 depend
     * on this order; -1 means a key that is not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category_guid", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "category_guid")
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("FlexibleScheduleCategoryJsonModel").append(')')
    }

    override fun fromJson(reader: JsonReader): FlexibleScheduleCategoryJsonModel {
        var categoryGuid: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here with unexpectedNull, while an absent key is
                // caught only after the loop, as missingProperty.
                0 -> categoryGuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category_guid", "category_guid", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        return FlexibleScheduleCategoryJsonModel(categoryGuid ?: throw Util.missingProperty("category_guid", "category_guid", reader), name
                ?: throw Util.missingProperty("name", "name", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FlexibleScheduleCategoryJsonModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("category_guid")
        stringAdapter.toJson(writer, value_.category_guid)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
