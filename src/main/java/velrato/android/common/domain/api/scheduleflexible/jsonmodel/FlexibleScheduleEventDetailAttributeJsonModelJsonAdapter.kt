package velrato.android.common.domain.api.scheduleflexible.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlexibleScheduleEventDetailAttributeJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<FlexibleScheduleEventDetailAttributeJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "club_id", "credit_name", "credit_priority", "credit_type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "amount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "club_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "credit_name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "credit_type")

    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("FlexibleScheduleEventDetailAttributeJsonModel").append(')')
    }

    override fun fromJson(reader: JsonReader): FlexibleScheduleEventDetailAttributeJsonModel {
        var amount: Int? = null
        var club_id: Long? = null
        var credit_name: String? = null
        var credit_priority: Int? = null
        var credit_type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> club_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("club_id", "club_id", reader)
                2 -> credit_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("credit_name", "credit_name", reader)
                3 -> credit_priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("credit_priority", "credit_priority", reader)
                4 -> credit_type = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return FlexibleScheduleEventDetailAttributeJsonModel(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            club_id = club_id ?: throw Util.missingProperty("club_id", "club_id", reader),
            credit_name = credit_name ?: throw Util.missingProperty("credit_name", "credit_name", reader),
            credit_priority = credit_priority ?: throw Util.missingProperty("credit_priority", "credit_priority", reader),
            credit_type = credit_type,
        )
    }

    override fun toJson(writer: JsonWriter, value_: FlexibleScheduleEventDetailAttributeJsonModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("club_id")
        longAdapter.toJson(writer, value_.club_id)
        writer.name("credit_name")
        stringAdapter.toJson(writer, value_.credit_name)
        writer.name("credit_priority")
        intAdapter.toJson(writer, value_.credit_priority)
        writer.name("credit_type")
        nullableStringAdapter.toJson(writer, value_.credit_type)
        writer.endObject()
    }
}
