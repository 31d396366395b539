package velrato.android.activity_core.domain.api.activity.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivityJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ActivityJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "display_name", "description", "tags", "thumbnail", "image", "video", "video_thumbnail", "duration", "equipment", "muscle_groups", "difficulty", "category", "type", "club_id", "is_custom", "is_private", "owner_id", "is_hidden", "is_video_workout", "gps_trackable", "priority", "enabled", "archived", "deleted", "timestamp_edit")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "display_name")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "duration")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "club_id")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ActivityJsonModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ActivityJsonModel {
        var id: Long? = null
        var name: String? = null
        var display_name: String? = null
        var description: String? = null
        var tags: String? = null
        var thumbnail: String? = null
        var image: String? = null
        var video: String? = null
        var video_thumbnail: String? = null
        var duration: Int? = null
        var equipment: String? = null
        var muscle_groups: String? = null
        var difficulty: Int? = null
        var category: String? = null
        var type: String? = null
        var club_id: Long? = null
        var is_custom: Int? = null
        var is_private: Int? = null
        var owner_id: Long? = null
        var is_hidden: Int? = null
        var is_video_workout: Int? = null
        var gps_trackable: Int? = null
        var priority: Int? = null
        var enabled: Int? = null
        var archived: Int? = null
        var deleted: Int? = null
        var timestamp_edit: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> display_name = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> tags = nullableStringAdapter.fromJson(reader)
                5 -> thumbnail = nullableStringAdapter.fromJson(reader)
                6 -> image = nullableStringAdapter.fromJson(reader)
                7 -> video = nullableStringAdapter.fromJson(reader)
                8 -> video_thumbnail = nullableStringAdapter.fromJson(reader)
                9 -> duration = nullableIntAdapter.fromJson(reader)
                10 -> equipment = nullableStringAdapter.fromJson(reader)
                11 -> muscle_groups = nullableStringAdapter.fromJson(reader)
                12 -> difficulty = nullableIntAdapter.fromJson(reader)
                13 -> category = nullableStringAdapter.fromJson(reader)
                14 -> type = nullableStringAdapter.fromJson(reader)
                15 -> club_id = nullableLongAdapter.fromJson(reader)
                16 -> is_custom = nullableIntAdapter.fromJson(reader)
                17 -> is_private = nullableIntAdapter.fromJson(reader)
                18 -> owner_id = nullableLongAdapter.fromJson(reader)
                19 -> is_hidden = nullableIntAdapter.fromJson(reader)
                20 -> is_video_workout = nullableIntAdapter.fromJson(reader)
                21 -> gps_trackable = nullableIntAdapter.fromJson(reader)
                22 -> priority = nullableIntAdapter.fromJson(reader)
                23 -> enabled = nullableIntAdapter.fromJson(reader)
                24 -> archived = nullableIntAdapter.fromJson(reader)
                25 -> deleted = nullableIntAdapter.fromJson(reader)
                26 -> timestamp_edit = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ActivityJsonModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            display_name = display_name,
            description = description,
            tags = tags,
            thumbnail = thumbnail,
            image = image,
            video = video,
            video_thumbnail = video_thumbnail,
            duration = duration,
            equipment = equipment,
            muscle_groups = muscle_groups,
            difficulty = difficulty,
            category = category,
            type = type,
            club_id = club_id,
            is_custom = is_custom,
            is_private = is_private,
            owner_id = owner_id,
            is_hidden = is_hidden,
            is_video_workout = is_video_workout,
            gps_trackable = gps_trackable,
            priority = priority,
            enabled = enabled,
            archived = archived,
            deleted = deleted,
            timestamp_edit = timestamp_edit,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActivityJsonModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("display_name")
        nullableStringAdapter.toJson(writer, value_.display_name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("tags")
        nullableStringAdapter.toJson(writer, value_.tags)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value_.thumbnail)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("video")
        nullableStringAdapter.toJson(writer, value_.video)
        writer.name("video_thumbnail")
        nullableStringAdapter.toJson(writer, value_.video_thumbnail)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value_.duration)
        writer.name("equipment")
        nullableStringAdapter.toJson(writer, value_.equipment)
        writer.name("muscle_groups")
        nullableStringAdapter.toJson(writer, value_.muscle_groups)
        writer.name("difficulty")
        nullableIntAdapter.toJson(writer, value_.difficulty)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("club_id")
        nullableLongAdapter.toJson(writer, value_.club_id)
        writer.name("is_custom")
        nullableIntAdapter.toJson(writer, value_.is_custom)
        writer.name("is_private")
        nullableIntAdapter.toJson(writer, value_.is_private)
        writer.name("owner_id")
        nullableLongAdapter.toJson(writer, value_.owner_id)
        writer.name("is_hidden")
        nullableIntAdapter.toJson(writer, value_.is_hidden)
        writer.name("is_video_workout")
        nullableIntAdapter.toJson(writer, value_.is_video_workout)
        writer.name("gps_trackable")
        nullableIntAdapter.toJson(writer, value_.gps_trackable)
        writer.name("priority")
        nullableIntAdapter.toJson(writer, value_.priority)
        writer.name("enabled")
        nullableIntAdapter.toJson(writer, value_.enabled)
        writer.name("archived")
        nullableIntAdapter.toJson(writer, value_.archived)
        writer.name("deleted")
        nullableIntAdapter.toJson(writer, value_.deleted)
        writer.name("timestamp_edit")
        nullableLongAdapter.toJson(writer, value_.timestamp_edit)
        writer.endObject()
    }
}
