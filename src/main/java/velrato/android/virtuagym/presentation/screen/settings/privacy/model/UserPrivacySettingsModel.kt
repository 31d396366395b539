/*
 * Holds the fixed choice lists that the privacy dialogs show. The position of each value in a list
 * is what a dialog pre-selects and what it reports back, so an index only has meaning against the
 * list it came from.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.model

import velrato.android.virtuagym.presentation.screen.settings.privacy.model.UserPrivacySettingsValueOption.CLUB_MEMBERS
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.UserPrivacySettingsValueOption.EVERYONE
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.UserPrivacySettingsValueOption.FIRST_NAME
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.UserPrivacySettingsValueOption.FOLLOWERS
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.UserPrivacySettingsValueOption.FULL_NAME
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.UserPrivacySettingsValueOption.HIDDEN
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.UserPrivacySettingsValueOption.ONLY_ME
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.UserPrivacySettingsValueOption.VISIBLE
import javax.inject.Inject

/** The choices each privacy setting offers, in the order its dialog lists them. */
class UserPrivacySettingsModel @Inject constructor() {
    /**
     * Used by settings that offer all four audiences. ONLY_ME sits at index 3 here.
     */
    val options = arrayListOf(EVERYONE, CLUB_MEMBERS, FOLLOWERS, ONLY_ME)
    val visibleNameOptions = arrayListOf(FULL_NAME, FIRST_NAME)
    /**
     * Has no FOLLOWERS, so ONLY_ME sits at index 2 here but at index 3 in options. An index from a
     * dialog must be resolved in this same list.
     */
    val postAndFollowOptions = arrayListOf(EVERYONE, CLUB_MEMBERS, ONLY_ME)
    /**
     * Has two entries, so a dialog built from it reports only index 0 or 1.
     */
    val leaderboardOptions = arrayListOf(VISIBLE, HIDDEN)
}
