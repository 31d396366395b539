package velrato.android.common.domain.api.schedule.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScheduleEventLinkJsonModelRetroFitJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleEventLinkJsonModelRetroFit>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("ScheduleEventLinkJsonModelRetroFit").append(')')
    }

    override fun fromJson(reader: JsonReader): ScheduleEventLinkJsonModelRetroFit {
        var url: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ScheduleEventLinkJsonModelRetroFit(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            title = title,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ScheduleEventLinkJsonModelRetroFit?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
