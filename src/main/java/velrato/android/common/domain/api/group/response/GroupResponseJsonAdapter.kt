package velrato.android.common.domain.api.group.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel

/** Reads and writes "result"; a missing or null "result" gives null. */
class GroupResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GroupResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<GroupJsonModel?> = moshi.adapter(GroupJsonModel::class.java, emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(GroupResponse)"

    override fun fromJson(reader: JsonReader): GroupResponse {
        var result: GroupJsonModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = resultAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GroupResponse(result)
    }

    override fun toJson(writer: JsonWriter, value_: GroupResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
