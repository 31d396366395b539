package velrato.android.common.domain.api.group.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel

/** Reads and writes "result"; a missing or null "result" gives null. */
class GroupListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GroupListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<List<GroupJsonModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, GroupJsonModel::class.java), emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(GroupListResponse)"

    override fun fromJson(reader: JsonReader): GroupListResponse {
        var result: List<GroupJsonModel>? = null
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
        return GroupListResponse(result)
    }

    override fun toJson(writer: JsonWriter, value_: GroupListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
