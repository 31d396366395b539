package velrato.android.common.domain.api.socialupdate.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** The adapter that Moshi finds for the @JsonClass LikeRequestBody (the first commit holds none), in the form of the generated CommentLikeRequestBodyJsonAdapter. */
public class LikeRequestBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<LikeRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("like")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "like")

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LikeRequestBody").append(')') }

    public override fun fromJson(reader: JsonReader): LikeRequestBody {
        // Starts null, not 0, so an absent "like" can be told apart from a zero value and reported
        // as missing.
        var like: Int? = null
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
                0 -> like = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("like", "like", reader)
            }
        }
        reader.endObject()
        return LikeRequestBody(
            like = like ?: throw Util.missingProperty("like", "like", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LikeRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("like")
        intAdapter.toJson(writer, value_.like)
        writer.endObject()
    }
}
