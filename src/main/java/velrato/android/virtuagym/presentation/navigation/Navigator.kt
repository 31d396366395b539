package velrato.android.virtuagym.presentation.navigation

import android.app.Activity
import android.content.Intent
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivity
import velrato.android.virtuagym.presentation.screen.profile.view.UserProfileActivity

/**
 * Opens screens from one screen. The files read the screen as `activity`, `getActivity()` and
 * `currentActivity()`, and start screens with or without a transition; each area adds the
 * `openX` / `navigateToX` methods of its own screens.
 */
class Navigator(activity: Activity) {

    // The property's getter gets another JVM name so that getActivity() can be a function too.
    @get:JvmName("activityProperty")
    val activity: Activity = activity

    fun getActivity(): Activity = activity

    fun currentActivity(): Activity = activity

    fun startActivity(intent: Intent) {
        activity.startActivity(intent)
    }

    fun startActivity(intent: Intent, transition: ActivityTransition?) {
        activity.startActivity(intent)
        applyTransition(transition)
    }

    fun startActivityWithTransition(intent: Intent, transition: ActivityTransition?) {
        startActivity(intent, transition)
    }

    fun startActivityForResult(intent: Intent, requestCode: Int, transition: ActivityTransition?) {
        activity.startActivityForResult(intent, requestCode)
        applyTransition(transition)
    }

    fun finishActivity() {
        activity.finish()
    }

    private fun applyTransition(transition: ActivityTransition?) {
        if (transition != null) {
            activity.overridePendingTransition(transition.enterAnim, transition.exitAnim)
        }
    }

    fun openHome() {
        activity.startActivity(Intent(activity, HomeActivity::class.java))
    }

    fun openClubFinder(serviceIds: ArrayList<Long>) {
        startActivityForResult(ClubFinderActivity.constructIntent(activity, serviceIds), REQUEST_CLUB_FINDER, null)
    }

    fun openClubDetail(clubId: Long) {
        startActivityForResult(ClubDetailActivity.constructIntent(activity, clubId), REQUEST_CLUB_DETAIL, null)
    }

    companion object {
        const val REQUEST_CLUB_FINDER = 1501
        const val REQUEST_CLUB_DETAIL = 1502
    }

    fun openUserProfile(userId: Int) {
        activity.startActivity(Intent(activity, UserProfileActivity::class.java).putExtra(UserProfileActivity.EXTRA_USER_ID, userId))
    }
}
