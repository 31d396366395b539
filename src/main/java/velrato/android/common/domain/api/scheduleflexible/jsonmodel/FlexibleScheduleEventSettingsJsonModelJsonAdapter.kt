package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlexibleScheduleEventSettingsJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FlexibleScheduleEventSettingsJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("online_booking")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "online_booking")

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("FlexibleScheduleEventSettingsJsonModel").append(')')
    }

    override fun fromJson(reader: JsonReader): FlexibleScheduleEventSettingsJsonModel {
        var online_booking: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> online_booking = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("online_booking", "online_booking", reader)
            }
        }
        reader.endObject()
        return FlexibleScheduleEventSettingsJsonModel(
            online_booking = online_booking ?: throw Util.missingProperty("online_booking", "online_booking", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FlexibleScheduleEventSettingsJsonModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("online_booking")
        booleanAdapter.toJson(writer, value_.online_booking)
        writer.endObject()
    }
}
