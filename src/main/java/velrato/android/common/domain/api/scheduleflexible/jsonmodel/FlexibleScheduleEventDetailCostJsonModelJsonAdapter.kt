package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FlexibleScheduleEventDetailCostJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FlexibleScheduleEventDetailCostJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attributes")

    private val listOfFlexibleScheduleEventDetailAttributeJsonModelAdapter: JsonAdapter<List<FlexibleScheduleEventDetailAttributeJsonModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, FlexibleScheduleEventDetailAttributeJsonModel::class.java), emptySet(), "attributes")

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("FlexibleScheduleEventDetailCostJsonModel").append(')')
    }

    override fun fromJson(reader: JsonReader): FlexibleScheduleEventDetailCostJsonModel {
        var attributes: List<FlexibleScheduleEventDetailAttributeJsonModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> attributes = listOfFlexibleScheduleEventDetailAttributeJsonModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "attributes", reader)
            }
        }
        reader.endObject()
        return FlexibleScheduleEventDetailCostJsonModel(
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FlexibleScheduleEventDetailCostJsonModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("attributes")
        listOfFlexibleScheduleEventDetailAttributeJsonModelAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
