/*
 * Converts FlexibleScheduleBookedEventsGetResponse to and from a JSON object with a data array and
 * a meta object. Decoding of both values is delegated to adapters that Moshi supplies for the
 * element and pagination models. This adapter therefore only routes keys, rejects null or missing
 * values and assembles the response. toJson writes data before meta and needs a non-null response.
 */
package velrato.android.common.domain.api.scheduleflexible.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleBookedEventJsonModel
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleSchedulePaginationJsonModel

class FlexibleScheduleBookedEventsGetResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FlexibleScheduleBookedEventsGetResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "meta")

    /**
     * Built for the parameterized type List<FlexibleScheduleBookedEventJsonModel>, so each array
     * element is decoded by that model's own adapter; an empty array gives an empty list, which is
     * accepted.
     */
    private val listOfFlexibleScheduleBookedEventJsonModelAdapter: JsonAdapter<List<FlexibleScheduleBookedEventJsonModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FlexibleScheduleBookedEventJsonModel::class.java,
            ),
            emptySet(),
            "data",
        )

    /**
     * Decodes the whole meta object in one call.
     */
    private val flexibleSchedulePaginationJsonModelAdapter: JsonAdapter<FlexibleSchedulePaginationJsonModel> =
        moshi.adapter(
            FlexibleSchedulePaginationJsonModel::class.java,
            emptySet(),
            "meta",
        )

    override fun toString(): String = buildString(61) { append("GeneratedJsonAdapter(").append("FlexibleScheduleBookedEventsGetResponse").append(')') }

    override fun fromJson(reader: JsonReader): FlexibleScheduleBookedEventsGetResponse {
        var data: List<FlexibleScheduleBookedEventJsonModel>? = null
        var meta: FlexibleSchedulePaginationJsonModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped along with their values; if a key repeats, the
            // last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // "data": null throws instead of producing a null list.
                    data =
                        this.listOfFlexibleScheduleBookedEventJsonModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                }

                1 -> {
                    meta =
                        this.flexibleSchedulePaginationJsonModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("meta", "meta", reader)
                }
            }
        }
        reader.endObject()
        // A response lacking either key throws after the object is read; for example, {"data":[]}
        // fails on meta.
        return FlexibleScheduleBookedEventsGetResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FlexibleScheduleBookedEventsGetResponse?,
    ) {
        // Null is refused because both keys are always written with non-null values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        this.listOfFlexibleScheduleBookedEventJsonModelAdapter.toJson(writer, value_.data)
        writer.name("meta")
        this.flexibleSchedulePaginationJsonModelAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
}
