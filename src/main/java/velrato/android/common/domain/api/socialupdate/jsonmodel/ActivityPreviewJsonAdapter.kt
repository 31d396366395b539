package velrato.android.common.domain.api.socialupdate.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** The adapter that Moshi finds for the @JsonClass ActivityPreview (the first commit holds none): it reads a preview object and skips its keys, as ActivityPreview keeps none. */
class ActivityPreviewJsonAdapter(@Suppress("UNUSED_PARAMETER") moshi: Moshi) : JsonAdapter<ActivityPreview>() {

    override fun toString(): String = "GeneratedJsonAdapter(ActivityPreview)"

    override fun fromJson(reader: JsonReader): ActivityPreview {
        reader.beginObject()
        while (reader.hasNext()) {
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        return ActivityPreview()
    }

    override fun toJson(writer: JsonWriter, value_: ActivityPreview?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
