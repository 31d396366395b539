/*
 * Reads and writes SystemSettingsJsonModel as a JSON object through Moshi. fromJson walks the
 * object key by key and matches each name by index against a fixed options table. It hands each
 * value to one of two shared adapters, one for nullable Booleans and one for nullable Ints.
 * Unknown keys are skipped, and absent keys leave their field null. toJson writes the six
 * properties in a fixed order through the same two adapters.
 */
package velrato.android.common.domain.api.systemsettings.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SystemSettingsJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SystemSettingsJsonModel>() {
    /**
     * selectName reports matches by position in this table, so the order must line up with the
     * when branches in fromJson; for example "max_images_in_post" is index 3 and lands in branch
     * 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enable_training_plan_weights",
            "use_batch_activity_inserts_api", "enable_ai_workout_creator", "max_images_in_post",
            "max_images_in_comment", "enable_emoji_in_community")

    /**
     * All four Boolean fields share this one adapter; the boxed Java type lets a JSON null decode
     * to null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "enable_training_plan_weights")

    /**
     * Both image-count fields share this adapter; the boxed type keeps null a valid result.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "max_images_in_post")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SystemSettingsJsonModel").append(')')
    }

    override fun fromJson(reader: JsonReader): SystemSettingsJsonModel {
        var enable_training_plan_weights: Boolean? = null
        var use_batch_activity_inserts_api: Boolean? = null
        var enable_ai_workout_creator: Boolean? = null
        var max_images_in_post: Int? = null
        var max_images_in_comment: Int? = null
        var enable_emoji_in_community: Boolean? = null
        // beginObject throws if the next token is not an object, so an array or bare value fails
        // here rather than giving an all-null model.
        reader.beginObject()
        while (reader.hasNext()) {
            // When a key appears twice, the later value overwrites the earlier one, because each
            // branch simply reassigns its local.
            when (reader.selectName(options)) {
                0 -> enable_training_plan_weights = nullableBooleanAdapter.fromJson(reader)
                1 -> use_batch_activity_inserts_api = nullableBooleanAdapter.fromJson(reader)
                2 -> enable_ai_workout_creator = nullableBooleanAdapter.fromJson(reader)
                3 -> max_images_in_post = nullableIntAdapter.fromJson(reader)
                4 -> max_images_in_comment = nullableIntAdapter.fromJson(reader)
                5 -> enable_emoji_in_community = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Discarding both the name and its value keeps the reader on the next key, so
                    // extra keys in the payload don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        // Any field whose key never appeared is still null when the model is built below.
        reader.endObject()
        return SystemSettingsJsonModel(
                enable_training_plan_weights = enable_training_plan_weights,
                use_batch_activity_inserts_api = use_batch_activity_inserts_api,
                enable_ai_workout_creator = enable_ai_workout_creator,
                max_images_in_post = max_images_in_post,
                max_images_in_comment = max_images_in_comment,
                enable_emoji_in_community = enable_emoji_in_community
                )
    }

    override fun toJson(writer: JsonWriter, value_: SystemSettingsJsonModel?) {
        // A null model is rejected rather than written as JSON null; code that needs null output
        // must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enable_training_plan_weights")
        nullableBooleanAdapter.toJson(writer, value_.enable_training_plan_weights)
        writer.name("use_batch_activity_inserts_api")
        nullableBooleanAdapter.toJson(writer, value_.use_batch_activity_inserts_api)
        writer.name("enable_ai_workout_creator")
        nullableBooleanAdapter.toJson(writer, value_.enable_ai_workout_creator)
          writer.name("max_images_in_post")
          nullableIntAdapter.toJson(writer, value_.max_images_in_post)
          writer.name("max_images_in_comment")
          nullableIntAdapter.toJson(writer, value_.max_images_in_comment)
          writer.name("enable_emoji_in_community")
          nullableBooleanAdapter.toJson(writer, value_.enable_emoji_in_community)
          writer.endObject()
    }
}
