/*
 * Maps FlexibleScheduleEventCategoryJsonModel to and from a JSON object whose four keys, "guid",
 * "category_guid", "name" and "type", are all required. fromJson reads the keys in any order into
 * local nullable holders, skipping unknown keys, then hands them to the constructor. toJson writes
 * the four keys back in a fixed order. One string adapter serves the three text keys and one int
 * adapter serves "type".
 */
package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlexibleScheduleEventCategoryJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FlexibleScheduleEventCategoryJsonModel>() {
    /**
     * The branch numbers in fromJson are positions in this list: guid is 0, category_guid is 1,
     * name is 2 and type is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("guid", "category_guid", "name", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "guid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "type")
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("FlexibleScheduleEventCategoryJsonModel").append(')')
    }

    override fun fromJson(reader: JsonReader): FlexibleScheduleEventCategoryJsonModel {
        var guid: String? = null
        var category_guid: String? = null
        var name: String? = null
        var type: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins,
                    // while a JSON null throws at once.
                    guid = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guid", "guid", reader))
                }
                1 -> {
                    category_guid = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category_guid", "category_guid", reader))
                }
                2 -> {
                    name = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader))
                }
                3 -> {
                    type = (intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader))
                }
            }
        }
        reader.endObject()
        // A holder that is still null here means its key never appeared, and this is reported
        // through missingProperty with the reader's current path; the checks run left to right, so
        // only the first missing key is named.
        return FlexibleScheduleEventCategoryJsonModel(guid ?: throw Util.missingProperty("guid", "guid", reader), category_guid
                ?: throw Util.missingProperty("category_guid", "category_guid", reader), name
                ?: throw Util.missingProperty("name", "name", reader), type ?: throw Util.missingProperty("type", "type", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FlexibleScheduleEventCategoryJsonModel?) {
        // Null models are rejected, so a caller that needs to write null must wrap this adapter
        // with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("guid")
        stringAdapter.toJson(writer, value_.guid)
        writer.name("category_guid")
        stringAdapter.toJson(writer, value_.category_guid)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

}
