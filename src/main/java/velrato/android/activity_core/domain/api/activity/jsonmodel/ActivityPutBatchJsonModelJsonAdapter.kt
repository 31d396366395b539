package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActivityPutBatchJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityPutBatchJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("activities")

    private val listOfActivityPutJsonModelAdapter: JsonAdapter<List<ActivityPutJsonModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, ActivityPutJsonModel::class.java), emptySet(), "activities")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ActivityPutBatchJsonModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ActivityPutBatchJsonModel {
        var activities: List<ActivityPutJsonModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> activities = listOfActivityPutJsonModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activities", "activities", reader)
            }
        }
        reader.endObject()
        return ActivityPutBatchJsonModel(
            activities = activities ?: throw Util.missingProperty("activities", "activities", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActivityPutBatchJsonModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("activities")
        listOfActivityPutJsonModelAdapter.toJson(writer, value_.activities)
        writer.endObject()
    }
}
