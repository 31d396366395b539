package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FlexibleScheduleEventDetailTranslationJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FlexibleScheduleEventDetailTranslationJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "description")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter(").append("FlexibleScheduleEventDetailTranslationJsonModel").append(')')
    }

    override fun fromJson(reader: JsonReader): FlexibleScheduleEventDetailTranslationJsonModel {
        var name: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return FlexibleScheduleEventDetailTranslationJsonModel(
            name = name,
            description = description,
        )
    }

    override fun toJson(writer: JsonWriter, value_: FlexibleScheduleEventDetailTranslationJsonModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
