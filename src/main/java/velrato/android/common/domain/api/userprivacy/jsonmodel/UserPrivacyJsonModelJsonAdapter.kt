package velrato.android.common.domain.api.userprivacy.jsonmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** The adapter that Moshi finds for the @JsonClass UserPrivacyJsonModel (the first commit holds none), in the form of the generated adapters: an absent key keeps the default "". */
public class UserPrivacyJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserPrivacyJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "visible_name",
        "fit_profile",
        "post_and_follow",
        "progress_pictures",
        "nutrition_updates_awards",
        "achievements_challenges",
        "followers",
        "activities",
        "leaderboard"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "visibleName")

    public override fun toString(): String = "GeneratedJsonAdapter(UserPrivacyJsonModel)"

    public override fun fromJson(reader: JsonReader): UserPrivacyJsonModel {
        var visibleName: String? = null
        var fitProfile: String? = null
        var postAndFollow: String? = null
        var progressPictures: String? = null
        var nutritionUpdatesAwards: String? = null
        var achievementsChallenges: String? = null
        var followers: String? = null
        var activities: String? = null
        var leaderboard: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> visibleName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visibleName", "visible_name", reader)
                1 -> fitProfile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fitProfile", "fit_profile", reader)
                2 -> postAndFollow = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postAndFollow", "post_and_follow", reader)
                3 -> progressPictures = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progressPictures", "progress_pictures", reader)
                4 -> nutritionUpdatesAwards = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nutritionUpdatesAwards", "nutrition_updates_awards", reader)
                5 -> achievementsChallenges = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("achievementsChallenges", "achievements_challenges", reader)
                6 -> followers = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followers", "followers", reader)
                7 -> activities = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activities", "activities", reader)
                8 -> leaderboard = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leaderboard", "leaderboard", reader)
            }
        }
        reader.endObject()
        return UserPrivacyJsonModel(
            visibleName = visibleName ?: "",
            fitProfile = fitProfile ?: "",
            postAndFollow = postAndFollow ?: "",
            progressPictures = progressPictures ?: "",
            nutritionUpdatesAwards = nutritionUpdatesAwards ?: "",
            achievementsChallenges = achievementsChallenges ?: "",
            followers = followers ?: "",
            activities = activities ?: "",
            leaderboard = leaderboard ?: ""
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UserPrivacyJsonModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible_name")
        stringAdapter.toJson(writer, value_.visibleName)
        writer.name("fit_profile")
        stringAdapter.toJson(writer, value_.fitProfile)
        writer.name("post_and_follow")
        stringAdapter.toJson(writer, value_.postAndFollow)
        writer.name("progress_pictures")
        stringAdapter.toJson(writer, value_.progressPictures)
        writer.name("nutrition_updates_awards")
        stringAdapter.toJson(writer, value_.nutritionUpdatesAwards)
        writer.name("achievements_challenges")
        stringAdapter.toJson(writer, value_.achievementsChallenges)
        writer.name("followers")
        stringAdapter.toJson(writer, value_.followers)
        writer.name("activities")
        stringAdapter.toJson(writer, value_.activities)
        writer.name("leaderboard")
        stringAdapter.toJson(writer, value_.leaderboard)
        writer.endObject()
    }
}
