/*
 * Enumerates the privacy settings and pairs each with a string resource for its title. The
 * activity makes one row per entry in declaration order, and it wires row i to the i-th presenter
 * click handler. Reordering or adding entries therefore changes which handler a row calls.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.model

import velrato.android.virtuagym.pro.kaisacoaching.R

/** The nine privacy settings, each with the title of its choice dialog. */
enum class UserPrivacySettingsOption(val nameResId: Int) {
    VISIBLE_NAME(R.string.privacy_setting_visible_name),
    FIT_PROFILE(R.string.privacy_setting_fit_profile),
    PROFILE_POST_AND_FOLLOW(R.string.privacy_setting_post_and_follow),
    PROGRESS_PICTURES(R.string.privacy_setting_progress_pictures),
    NUTRITION_UPDATES_AWARDS(R.string.privacy_setting_nutrition_updates),
    PROGRESS_CHALLENGES(R.string.privacy_setting_challenges),
    FOLLOWERS_AND_FOLLOWING(R.string.privacy_setting_followers),
    ACTIVITY_UPDATES(R.string.privacy_setting_activities),
    LEADERBOARD(R.string.privacy_setting_leaderboard),
}
