package velrato.android.virtuagym.presentation.navigation

import velrato.android.common.presentation.navigation.ExternalActionHandler
import android.app.Activity
import android.content.Intent
import android.net.Uri
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivity
import velrato.android.virtuagym.presentation.screen.profile.view.UserProfileActivity
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserActivity
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorConstructionParameters
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorActivity
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailActivity
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity

/**
 * Wraps one Activity: it is the context and the caller of every start, so results come back to its
 * onActivityResult.
 */
class Navigator(val activity: Activity) {

    fun startActivity(intent: Intent) {
        activity.startActivity(intent)
    }

    /**
     * The transition is applied right after the start, because overridePendingTransition only
     * affects the activity change that was just requested.
     */
    fun startActivity(intent: Intent, transition: ActivityTransition?) {
        activity.startActivity(intent)
        applyTransition(transition)
    }

    fun startActivityForResult(intent: Intent, requestCode: Int, transition: ActivityTransition?) {
        activity.startActivityForResult(intent, requestCode)
        applyTransition(transition)
    }

    fun finishActivity() {
        activity.finish()
    }

    /**
     * A null transition keeps the system's default animation.
     */
    private fun applyTransition(transition: ActivityTransition?) {
        if (transition != null) {
            activity.overridePendingTransition(transition.enterAnim, transition.exitAnim)
        }
    }

    fun openHome() {
        // No flags: HomeActivity goes on top of the current task, and this screen stays unless the
        // caller finishes it.
        activity.startActivity(Intent(activity, HomeActivity::class.java))
    }

    fun openClubFinder(serviceIds: ArrayList<Long>) {
        // The result returns with REQUEST_CLUB_FINDER, with no custom transition.
        startActivityForResult(ClubFinderActivity.constructIntent(activity, serviceIds), REQUEST_CLUB_FINDER, null)
    }

    fun openClubDetail(clubId: Long) {
        startActivityForResult(ClubDetailActivity.constructIntent(activity, clubId), REQUEST_CLUB_DETAIL, null)
    }

    /**
     * These codes must differ from each other and from any other request code the activity uses,
     * or onActivityResult cannot tell the results apart.
     */
    companion object {
        const val REQUEST_CLUB_FINDER = 1501
        const val REQUEST_CLUB_DETAIL = 1502
        const val REQUEST_ACTIVITY_FLOW = 7001
    }

    fun openUserProfile(userId: Int) {
        activity.startActivity(Intent(activity, UserProfileActivity::class.java).putExtra(UserProfileActivity.EXTRA_USER_ID, userId))
    }

    /** The activity browser for a result (Navigator.REQUEST_ACTIVITY_FLOW): editable returns one activity, otherwise the selected ones. */
    fun startActivityFlow(selectedDate: Timestamp?, editable: Boolean, config: ActivityFlowConfig) {
        // With a date, a copy of config carrying that date is used; the other four fields are
        // copied. Without a date, config is used unchanged.
        val flowConfig = if (selectedDate == null) config else ActivityFlowConfig(
            selectedDate, config.allowDateChange, config.isExploreFlow, config.fromWorkoutEditor, config.withFade
        )
        activity.startActivityForResult(ActivityBrowserActivity.newIntent(activity, flowConfig, editable), REQUEST_ACTIVITY_FLOW)
        // Without withFade, (0, 0) turns the animation off. With withFade, the default transition
        // stays.
        if (!config.withFade) activity.overridePendingTransition(0, 0)
    }

    /** The workout editor on the stored plan of that local id; null: a new workout. */
    fun openWorkoutEditor(planDefinitionLocalId: Long?) {
        // A null id passes null parameters on to the editor.
        val parameters = planDefinitionLocalId?.let { WorkoutEditorConstructionParameters(it, 0L, null, null) }
        activity.startActivity(WorkoutEditorActivity.newIntent(activity, parameters))
    }

    /** The workout overview, its search field holding searchText when given. */
    fun openWorkoutOverview(searchText: String?, selectedDate: Timestamp) {
        activity.startActivity(WorkoutOverviewActivity.newIntent(activity, searchText, selectedDate))
    }

    /** The plan's details; clientId is the coach's client whose plan it is (null: the user's own). */
    fun openPlanDetails(planId: Long, selectedDate: Timestamp, clientId: Long?) {
        activity.startActivity(WorkoutDetailActivity.newIntent(activity, planId, selectedDate, null))
    }

    /** The workout details of a plan, with a message shown on top when given. */
    fun openWorkoutDetails(planId: Long, selectedDate: Timestamp, messageResId: Int? = null) {
        activity.startActivity(WorkoutDetailActivity.newIntent(activity, planId, selectedDate, messageResId))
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

    /** Opens a Vimeo video at its address in the apps that play it. */
    fun openVimeoVideo(url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun openClubMemberCreditDetail(credit: velrato.android.coaching.domain.model.credit.ClubMemberCredit) {
        val intent = Intent(activity, velrato.android.virtuagym.presentation.screen.coach.client.credit.view.ClubMemberCreditDetailActivity::class.java)
        // The key "extra_credit" must stay the same as the one the detail screen reads the credit
        // from.
        intent.putExtra("extra_credit", credit)
        activity.startActivity(intent)
    }

    fun navigateToChallengeOverview(prefilledQuery: String?) {
        // A null query is put as a null extra. The push animation is applied after the start.
        startActivity(
            Intent(activity, ChallengeOverviewActivity::class.java).putExtra("extra_prefilled_query", prefilledQuery),
            ActivityTransition.PUSH_IN_FROM_RIGHT
        )
    }

    fun openGroupsOverview() {
        activity.startActivity(Intent(activity, GroupOverviewActivity::class.java))
    }

    fun openGroup(groupId: Long) {
        activity.startActivity(GroupDetailActivity.constructIntent(activity, groupId))
    }

    /**
     * Created on first use and then kept for the life of this Navigator.
     */
    val externalActionHandler: ExternalActionHandler by lazy { ExternalActionHandler(activity) }

    fun openActivityBrowser(searchText: String?, fromWorkoutEditor: Boolean, config: ActivityFlowConfig) {
        activity.startActivity(Intent(activity, ActivityBrowserActivity::class.java))
    }

    fun openEventOverview() {
        activity.startActivity(Intent(activity, velrato.android.virtuagym.presentation.screen.schedule.webview.WebScheduleActivity::class.java))
    }

    /** The home screen (the coach's home for a coach), optionally as the only screen left. */
    fun navigateCoachHome(animate: Boolean, clearTask: Boolean) {
        val intent = Intent(activity, HomeActivity::class.java)
        if (clearTask) {
            // CLEAR_TASK works only together with NEW_TASK. The task is emptied and HomeActivity
            // becomes its only activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        activity.startActivity(intent)
        if (!animate) {
            // (0, 0) turns off both the enter and the exit animation for this start.
            activity.overridePendingTransition(0, 0)
        }
    }
}
