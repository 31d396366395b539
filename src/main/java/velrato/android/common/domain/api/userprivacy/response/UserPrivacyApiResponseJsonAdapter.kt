package velrato.android.common.domain.api.userprivacy.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel

class UserPrivacyApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserPrivacyApiResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val nullableUserPrivacyJsonModelAdapter: JsonAdapter<UserPrivacyJsonModel?> =
      moshi.adapter(UserPrivacyJsonModel::class.java, emptySet(), "result")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UserPrivacyApiResponse").append(')') }

  override fun fromJson(reader: JsonReader): UserPrivacyApiResponse {
    reader.beginObject()
    // Stays null when the key is absent, so no mask or defaults constructor is needed; the primary
    // constructor always gets a value.
    var result: UserPrivacyJsonModel? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A repeated result key replaces the earlier value.
        0 -> result = nullableUserPrivacyJsonModelAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return UserPrivacyApiResponse(
        result = result
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserPrivacyApiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    // A null result is handed to the nested adapter, which writes it as JSON null.
    nullableUserPrivacyJsonModelAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
