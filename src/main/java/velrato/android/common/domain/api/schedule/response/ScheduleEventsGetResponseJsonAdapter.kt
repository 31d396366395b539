package velrato.android.common.domain.api.schedule.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.domain.api.schedule.jsonmodel.ScheduleEventJsonModelRetroFit

class ScheduleEventsGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleEventsGetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val nullableListOfScheduleEventJsonModelRetroFitAdapter: JsonAdapter<List<ScheduleEventJsonModelRetroFit>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ScheduleEventJsonModelRetroFit::class.java), emptySet(), "result")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ScheduleEventsGetResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ScheduleEventsGetResponse {
        var result: List<ScheduleEventJsonModelRetroFit>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> result = nullableListOfScheduleEventJsonModelRetroFitAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ScheduleEventsGetResponse(result = result)
    }

    override fun toJson(writer: JsonWriter, value_: ScheduleEventsGetResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("result")
        nullableListOfScheduleEventJsonModelRetroFitAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
