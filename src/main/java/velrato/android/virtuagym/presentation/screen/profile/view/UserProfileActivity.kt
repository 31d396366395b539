package velrato.android.virtuagym.presentation.screen.profile.view

import velrato.android.common.presentation.base.BaseActivity

/**
 * A user's profile (area 6). So far it only takes the user to show (EXTRA_USER_ID); the profile
 * area builds the screen.
 */
class UserProfileActivity : BaseActivity() {

    companion object {
        const val EXTRA_USER_ID = "extra_user_id"
    }
}
