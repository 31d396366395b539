package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivityPutJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityPutJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "timestamp_edit")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ActivityPutJsonModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ActivityPutJsonModel {
        var id: Long? = null
        var timestamp_edit: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> timestamp_edit = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp_edit", "timestamp_edit", reader)
            }
        }
        reader.endObject()
        return ActivityPutJsonModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            timestamp_edit = timestamp_edit ?: throw Util.missingProperty("timestamp_edit", "timestamp_edit", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActivityPutJsonModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("timestamp_edit")
        longAdapter.toJson(writer, value_.timestamp_edit)
        writer.endObject()
    }
}
