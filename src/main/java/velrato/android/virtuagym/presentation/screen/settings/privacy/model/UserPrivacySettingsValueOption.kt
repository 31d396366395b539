/*
 * Enumerates every value any privacy setting can take. Each value pairs the string exchanged with
 * the server and a string resource for display. fromTechnicalValue maps a server string back to
 * its entry.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.model

import velrato.android.virtuagym.pro.kaisacoaching.R

/** A value that a privacy setting can take: the server's technical value and the shown name. */
enum class UserPrivacySettingsValueOption(val technicalValue: String, val nameResId: Int) {
    EVERYONE("everyone", R.string.privacy_value_everyone),
    CLUB_MEMBERS("club_members", R.string.privacy_value_club_members),
    FOLLOWERS("followers", R.string.privacy_value_followers),
    ONLY_ME("only_me", R.string.privacy_value_only_me),
    FULL_NAME("full_name", R.string.privacy_value_full_name),
    FIRST_NAME("first_name", R.string.privacy_value_first_name),
    VISIBLE("visible", R.string.privacy_value_visible),
    HIDDEN("hidden", R.string.privacy_value_hidden);

    companion object {
        /**
         * Scans all entries in order and compares exactly. An unknown or differently cased string
         * gives null. The technical values are all distinct, so at most one entry can match.
         */
        fun fromTechnicalValue(technicalValue: String): UserPrivacySettingsValueOption? =
            entries.firstOrNull { it.technicalValue == technicalValue }
    }
}
