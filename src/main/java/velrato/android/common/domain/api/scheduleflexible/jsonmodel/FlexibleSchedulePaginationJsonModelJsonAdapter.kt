package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlexibleSchedulePaginationJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FlexibleSchedulePaginationJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("current_page", "last_page", "per_page", "total")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "current_page")

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("FlexibleSchedulePaginationJsonModel").append(')')
    }

    override fun fromJson(reader: JsonReader): FlexibleSchedulePaginationJsonModel {
        var current_page: Int? = null
        var last_page: Int? = null
        var per_page: Int? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> current_page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current_page", "current_page", reader)
                1 -> last_page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last_page", "last_page", reader)
                2 -> per_page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("per_page", "per_page", reader)
                3 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
            }
        }
        reader.endObject()
        return FlexibleSchedulePaginationJsonModel(
            current_page = current_page ?: throw Util.missingProperty("current_page", "current_page", reader),
            last_page = last_page ?: throw Util.missingProperty("last_page", "last_page", reader),
            per_page = per_page ?: throw Util.missingProperty("per_page", "per_page", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FlexibleSchedulePaginationJsonModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("current_page")
        intAdapter.toJson(writer, value_.current_page)
        writer.name("last_page")
        intAdapter.toJson(writer, value_.last_page)
        writer.name("per_page")
        intAdapter.toJson(writer, value_.per_page)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
