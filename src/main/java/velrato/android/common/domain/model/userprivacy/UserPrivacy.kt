package velrato.android.common.domain.model.userprivacy

/** The user's privacy settings: each field holds an option's technical value. */
data class UserPrivacy(
    var visibleName: String,
    var fitProfile: String,
    var postAndFollow: String,
    var progressPictures: String,
    var nutritionUpdatesAwards: String,
    var achievementsChallenges: String,
    var followers: String,
    var activities: String,
    var leaderboard: String,
)
