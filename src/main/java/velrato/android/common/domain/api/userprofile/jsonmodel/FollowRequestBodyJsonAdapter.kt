package velrato.android.common.domain.api.userprofile.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** The adapter that Moshi finds for the @JsonClass FollowRequestBody (the first commit holds none), in the form of LikeRequestBodyJsonAdapter. */
public class FollowRequestBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<FollowRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("follow")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "follow")

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FollowRequestBody").append(')') }

    public override fun fromJson(reader: JsonReader): FollowRequestBody {
        // Starts null, not 0, so an absent "follow" can be told apart from a zero value and reported
        // as missing.
        var follow: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here, while an absent key fails after the object
                // ends.
                0 -> follow = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("follow", "follow", reader)
            }
        }
        reader.endObject()
        return FollowRequestBody(
            follow = follow ?: throw Util.missingProperty("follow", "follow", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FollowRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("follow")
        intAdapter.toJson(writer, value_.follow)
        writer.endObject()
    }
}
