/*
 * Converts SystemSettingsGetResponse to and from JSON through Moshi, nesting the settings adapter
 * under the "result" key. fromJson collects each envelope field into a nullable local as keys
 * arrive in any order. It builds the response only after the object closes. Decoding fails in two
 * separate places: an explicit JSON null throws at once inside the loop, and a key that never
 * appears throws after endObject. toJson writes the five fields in a fixed order and hands the
 * result object to the settings adapter.
 */
package velrato.android.common.domain.api.systemsettings.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import velrato.android.common.domain.api.systemsettings.jsonmodel.SystemSettingsJsonModel

class SystemSettingsGetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SystemSettingsGetResponse>() {
    /**
     * selectName reports matches by position, so the index of each name, such as 4 for "result",
     * must match its branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statuscode", "statusmessage",
            "result_count", "timestamp", "result")

    /**
     * These adapters are looked up for non-null types, matching the required envelope fields,
     * unlike the boxed nullable adapters of the settings model.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "statuscode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "statusmessage")

    /**
     * One Long adapter reads both result_count and timestamp.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "result_count")

    private val systemSettingsJsonModelAdapter: JsonAdapter<SystemSettingsJsonModel> =
            moshi.adapter(SystemSettingsJsonModel::class.java, emptySet(), "result")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("SystemSettingsGetResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SystemSettingsGetResponse {
        // Each local starts null to mean "not seen yet", which lets the constructor call below
        // tell a missing key from a present one.
        var statuscode: Int? = null
        var statusmessage: String? = null
        var result_count: Long? = null
        var timestamp: Long? = null
        var result: SystemSettingsJsonModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds null fails here via unexpectedNull, which names
                // the property and the reader's current path.
                0 -> statuscode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "statuscode", "statuscode", reader)

                1 -> statusmessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "statusmessage", "statusmessage", reader)

                2 -> result_count = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "result_count", "result_count", reader)

                3 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timestamp", "timestamp", reader)

                // Only the result object itself must be non-null; its inner fields may still be
                // null.
                4 -> result = systemSettingsJsonModelAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("result", "result", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned on the
                    // next key.
                    reader.skipValue()
                }
            }

        }
        reader.endObject()
        // Required fields are checked only after the whole object is read, in argument order. For
        // example, {"statuscode":200} passes the first check and fails with missingProperty for
        // statusmessage.
        return SystemSettingsGetResponse(
                statuscode = statuscode ?: throw Util.missingProperty("statuscode", "statuscode",
                        reader),
                statusmessage = statusmessage ?: throw Util.missingProperty("statusmessage",
                        "statusmessage", reader),
                result_count = result_count ?: throw Util.missingProperty("result_count",
                        "result_count", reader),
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                result = result ?: throw Util.missingProperty("result", "result", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: SystemSettingsGetResponse?) {
        // A null response is rejected rather than written as JSON null; a non-null response always
        // carries values for all five keys, since none of its properties can be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statuscode")
        intAdapter.toJson(writer, value_.statuscode)
        writer.name("statusmessage")
        stringAdapter.toJson(writer, value_.statusmessage)
        writer.name("result_count")
        longAdapter.toJson(writer, value_.result_count)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("result")
        systemSettingsJsonModelAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
