package velrato.android.common.domain.api.usercompact.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** The adapter that Moshi finds for the @JsonClass UserCompactJsonModel (the first commit holds none), in the form of the generated ones: an absent key keeps the model's default, a JSON null fails. */
class UserCompactJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserCompactJsonModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "user_displayname", "user_avatar")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayName")

    override fun toString(): String = "GeneratedJsonAdapter(UserCompactJsonModel)"

    override fun fromJson(reader: JsonReader): UserCompactJsonModel {
        var model = UserCompactJsonModel()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> model = model.copy(userId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "user_id", reader))
                1 -> model = model.copy(displayName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayName", "user_displayname", reader))
                2 -> model = model.copy(avatar = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatar", "user_avatar", reader))
            }
        }
        reader.endObject()
        return model
    }

    override fun toJson(writer: JsonWriter, value_: UserCompactJsonModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, value_.userId)
        writer.name("user_displayname")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.endObject()
    }
}
