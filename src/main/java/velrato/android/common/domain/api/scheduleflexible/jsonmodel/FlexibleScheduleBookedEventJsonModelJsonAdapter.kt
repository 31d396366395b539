package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlexibleScheduleBookedEventJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FlexibleScheduleBookedEventJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "event")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    private val flexibleScheduleEventJsonModelAdapter: JsonAdapter<FlexibleScheduleEventJsonModel> = moshi.adapter(FlexibleScheduleEventJsonModel::class.java, emptySet(), "event")

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("FlexibleScheduleBookedEventJsonModel").append(')')
    }

    override fun fromJson(reader: JsonReader): FlexibleScheduleBookedEventJsonModel {
        var id: Long? = null
        var status: String? = null
        var event: FlexibleScheduleEventJsonModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> event = flexibleScheduleEventJsonModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)
            }
        }
        reader.endObject()
        return FlexibleScheduleBookedEventJsonModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            event = event ?: throw Util.missingProperty("event", "event", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FlexibleScheduleBookedEventJsonModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("event")
        flexibleScheduleEventJsonModelAdapter.toJson(writer, value_.event)
        writer.endObject()
    }
}
