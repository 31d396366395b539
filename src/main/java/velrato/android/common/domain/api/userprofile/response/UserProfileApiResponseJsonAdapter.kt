/*
 * Reads and writes UserProfileApiResponse as a JSON object whose only recognised key, "result",
 * holds a user profile decoded by Moshi's adapter for UserProfileJsonModel. Unknown keys are
 * skipped, and a missing or null result yields a response whose result is null.
 */
package velrato.android.common.domain.api.userprofile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import velrato.android.common.domain.api.userprofile.jsonmodel.UserProfileJsonModel

class UserProfileApiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfileApiResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  /**
   * Delegates to whatever adapter Moshi supplies for UserProfileJsonModel, so the profile's own
   * rules for required keys apply inside result.
   */
  private val nullableUserProfileJsonModelAdapter: JsonAdapter<UserProfileJsonModel?> =
      moshi.adapter(UserProfileJsonModel::class.java, emptySet(), "result")

  /**
   * 44 is 21 characters of prefix, 22 of class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UserProfileApiResponse").append(')') }

  override fun fromJson(reader: JsonReader): UserProfileApiResponse {
    reader.beginObject()
    var result: UserProfileJsonModel? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A repeated result key replaces the earlier value.
        0 -> result = nullableUserProfileJsonModelAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return UserProfileApiResponse(
        result = result
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserProfileApiResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableUserProfileJsonModelAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
