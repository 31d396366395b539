package velrato.android.virtuagym.presentation.navigation

import android.app.Activity
import android.content.Intent
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity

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

    fun openTrainingDetails(trainingId: Long) {
        activity.startActivity(TrainingDetailsActivity.newIntent(activity, trainingId))
    }

    fun openTrainingDetailsOnboarding() {
        activity.startActivity(Intent(activity, TrainingDetailsOnboardingActivity::class.java))
    }

    fun openTrainingSummary(trainingId: Long) {
        activity.startActivity(TrainingSummaryActivity.newIntent(activity, trainingId))
    }
}
