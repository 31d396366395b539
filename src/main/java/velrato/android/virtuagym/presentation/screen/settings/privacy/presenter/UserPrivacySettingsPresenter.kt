/*
 * Drives the privacy settings screen: it loads the user's privacy settings from the server once,
 * shows each value on the view, lets the user change single settings through option dialogs, and
 * sends the whole settings object back on save. The shared state is `userPrivacy`. Dialog
 * callbacks change it in place and `onSaveClicked` sends it, so both need a successful load in
 * `onViewVisible` first. `view` must be assigned before any handler runs, because it is a lateinit
 * property and reading it earlier throws.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.presenter

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.userprivacy.UserPrivacyApiRepository
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.userprivacy.UserPrivacy
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.UserPrivacySettingsModel
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.UserPrivacySettingsOption
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.UserPrivacySettingsValueOption
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class UserPrivacySettingsPresenter @Inject constructor() : ScreenPresenter() {

    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var userPrivacyApiRepository: UserPrivacyApiRepository
    @Inject lateinit var clubFeatures: ClubFeatures
    /**
     * Assigned by the screen that owns this presenter, not by injection.
     */
    lateinit var view: View
    /**
     * Stays uninitialized until a load succeeds, and `onViewVisible` uses that state to decide
     * whether to fetch. Click handlers and save read it directly, so calling them before a load
     * throws UninitializedPropertyAccessException.
     */
    lateinit var userPrivacy: UserPrivacy

    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var model: UserPrivacySettingsModel

    val subscriptions = CompositeSubscription()

    /**
     * Post-and-follow, visible name and leaderboard each use their own option list from the model.
     * The remaining settings below all share `model.options`.
     */
    fun onPostAndFollowSettingClicked() {
        showOptionsDialog(
            userPrivacy.postAndFollow,
            UserPrivacySettingsOption.PROFILE_POST_AND_FOLLOW,
            model.postAndFollowOptions
        ) { option ->
            userPrivacy.postAndFollow = option.technicalValue
            view.setPostAndFollowSetting(option)
        }
    }

    fun onVisibleNameSettingClicked() {
        showOptionsDialog(
            userPrivacy.visibleName,
            UserPrivacySettingsOption.VISIBLE_NAME,
            model.visibleNameOptions
        ) { option ->
            userPrivacy.visibleName = option.technicalValue
            view.setVisibleNameSetting(option)
        }
    }

    fun onLeaderboardSettingClicked() {
        showOptionsDialog(
            userPrivacy.leaderboard,
            UserPrivacySettingsOption.LEADERBOARD,
            model.leaderboardOptions
        ) { option ->
            userPrivacy.leaderboard = option.technicalValue
            view.setLeaderboardSetting(option)
        }
    }

    /**
     * Picking an option only changes the in-memory `userPrivacy` and the row on screen. Nothing
     * reaches the server until `onSaveClicked`.
     */
    fun onFollowersSettingClicked() {
        showOptionsDialog(
            userPrivacy.followers,
            UserPrivacySettingsOption.FOLLOWERS_AND_FOLLOWING,
            model.options
        ) { option ->
            userPrivacy.followers = option.technicalValue
            view.setFollowersSetting(option)
        }
    }

    fun onFitProfileSettingClicked() {
        showOptionsDialog(
            userPrivacy.fitProfile,
            UserPrivacySettingsOption.FIT_PROFILE,
            model.options
        ) { option ->
            userPrivacy.fitProfile = option.technicalValue
            view.setFitProfileSetting(option)
        }
    }

    fun onAchievementsChallengesSettingClicked() {
        showOptionsDialog(
            userPrivacy.achievementsChallenges,
            UserPrivacySettingsOption.PROGRESS_CHALLENGES,
            model.options
        ) { option ->
            userPrivacy.achievementsChallenges = option.technicalValue
            view.setChallengesSetting(option)
        }
    }

    fun onProgressPictureSettingClicked() {
        showOptionsDialog(
            userPrivacy.progressPictures,
            UserPrivacySettingsOption.PROGRESS_PICTURES,
            model.options
        ) { option ->
            userPrivacy.progressPictures = option.technicalValue
            view.setProgressPicturesSetting(option)
        }
    }

    fun onActivitiesSettingClicked() {
        showOptionsDialog(
            userPrivacy.activities,
            UserPrivacySettingsOption.ACTIVITY_UPDATES,
            model.options
        ) { option ->
            userPrivacy.activities = option.technicalValue
            view.setActivitiesSetting(option)
        }
    }

    fun onNutritionUpdatesAwardsSettingClicked() {
        showOptionsDialog(
            userPrivacy.nutritionUpdatesAwards,
            UserPrivacySettingsOption.NUTRITION_UPDATES_AWARDS,
            model.options
        ) { option ->
            userPrivacy.nutritionUpdatesAwards = option.technicalValue
            view.setNutritionUpdatesSetting(option)
        }
    }

    /**
     * Turns a setting's stored technical value into the option to preselect, then asks the view
     * for a dialog over `list`. The view reports a position, and it is mapped back through the
     * same list. For example, a pick at index 2 passes `list[2]` to `onOptionPicked`, which writes
     * that option's `technicalValue` back to `userPrivacy`.
     */
    fun showOptionsDialog(
        technicalValue: String,
        option: UserPrivacySettingsOption,
        list: ArrayList<UserPrivacySettingsValueOption>,
        onOptionPicked: (UserPrivacySettingsValueOption) -> Unit
    ) {
        val settingValue = UserPrivacySettingsValueOption.fromTechnicalValue(technicalValue)
        // An unrecognised stored value gives null here, so the click does nothing and no dialog
        // opens.
        if (settingValue != null) {
            // `indexOf` relies on option equality. A known value that is not part of this
            // particular list gives a `selectedIndex` of -1.
            view.showOptionsDialog(
                titleResId = option.nameResId,
                selectedIndex = list.indexOf(settingValue),
                options = list,
                onSelected = { index -> onOptionPicked(list[index]) }
            )
        }
    }

    /**
     * Sends the whole `userPrivacy` object, including every edit made since the load. A failed
     * save keeps those edits in memory, so tapping save again resends them.
     */
    fun onSaveClicked() {
        view.showSaveLoader()

        presenterScope().launch {
            val result = userPrivacyApiRepository.sendPrivacySettings(userPrivacy)
            // Each finished branch hides the save loader before reporting. An `ApiResult.Loading`
            // result changes nothing, so the loader stays visible.
            when (result) {
                is ApiResult.Success -> {
                    view.hideSaveLoader()
                    view.onPrivacySaved()
                }

                is ApiResult.Error -> {
                    view.hideSaveLoader()
                    // Falls back to an empty string when the exception carries no message.
                    view.showErrorMessage(result.exception.message ?: "")
                }
                is ApiResult.Loading -> Unit
            }
        }
    }

    /**
     * The fetch only happens while `userPrivacy` is uninitialized. After one successful load,
     * later visits keep the in-memory values, including unsaved edits. The screen view is tracked
     * on every call, whether or not a fetch happens.
     */
    fun onViewVisible() {
        if (!::userPrivacy.isInitialized) {
            // Shows only the loader while the request is in flight, with content and any earlier
            // error hidden.
            view.showLoader()
            view.hideErrorState()
            view.hideContent()
            // Without a connection the load error shows; the next visit tries again.
            if (networkDetector.isConnected()) {
                presenterScope().launch {
                    when (val result = userPrivacyApiRepository.getPrivacySettings()) {
                        is ApiResult.Success -> {
                            // Assigned before the rows are filled, so the click handlers have data
                            // as soon as content appears.
                            userPrivacy = result.data

                            // Any stored value that `fromTechnicalValue` cannot map is skipped,
                            // and that row keeps whatever the view showed before.
                            UserPrivacySettingsValueOption.fromTechnicalValue(userPrivacy.visibleName)?.let {
                                view.setVisibleNameSetting(it)
                            }

                            UserPrivacySettingsValueOption.fromTechnicalValue(userPrivacy.fitProfile)?.let {
                                view.setFitProfileSetting(it)
                            }

                            UserPrivacySettingsValueOption.fromTechnicalValue(userPrivacy.postAndFollow)?.let {
                                view.setPostAndFollowSetting(it)
                            }

                            UserPrivacySettingsValueOption.fromTechnicalValue(userPrivacy.progressPictures)?.let {
                                view.setProgressPicturesSetting(it)
                            }

                            UserPrivacySettingsValueOption.fromTechnicalValue(userPrivacy.nutritionUpdatesAwards)?.let {
                                view.setNutritionUpdatesSetting(it)
                            }

                            UserPrivacySettingsValueOption.fromTechnicalValue(userPrivacy.achievementsChallenges)?.let {
                                view.setChallengesSetting(it)
                            }

                            UserPrivacySettingsValueOption.fromTechnicalValue(userPrivacy.followers)?.let {
                                view.setFollowersSetting(it)
                            }

                            UserPrivacySettingsValueOption.fromTechnicalValue(userPrivacy.activities)?.let {
                                view.setActivitiesSetting(it)
                            }

                            UserPrivacySettingsValueOption.fromTechnicalValue(userPrivacy.leaderboard)?.let {
                                view.setLeaderboardSetting(it)
                            }

                            // The loader is hidden and the content shown only after all nine rows
                            // have been filled.
                            view.hideLoader()
                            view.showContent()
                            view.showDataLoaded()
                        }
                        is ApiResult.Error -> {
                            view.hideLoader()
                            view.hideErrorState()
                            view.showLoadError()
                        }
                        else -> {
                            view.hideLoader()
                            view.hideErrorState()
                            view.showLoadError()
                        }
                    }
                }
            } else {
                // The error state was already hidden a few lines above, so only the loader needs
                // to be removed before the error is shown.
                view.hideLoader()
                view.showLoadError()
            }
        }
        // Runs for every visible event, outside the load check.
        analyticsInteractor.trackScreen(AnalyticsScreen.SETTINGS_PRIVACY)
    }

    /**
     * The contract the screen implements. The presenter only calls into it and never reads any
     * state back from it.
     */
    interface View {
        fun showPlaceholder()
        fun showDataLoaded()
        fun showSaveLoader()
        fun hideSaveLoader()
        fun onPrivacySaved()
        fun showErrorMessage(message: String)
        fun setVisibleNameSetting(option: UserPrivacySettingsValueOption)
        fun setFitProfileSetting(option: UserPrivacySettingsValueOption)
        fun setPostAndFollowSetting(option: UserPrivacySettingsValueOption)
        fun setProgressPicturesSetting(option: UserPrivacySettingsValueOption)
        fun setNutritionUpdatesSetting(option: UserPrivacySettingsValueOption)
        fun setChallengesSetting(option: UserPrivacySettingsValueOption)
        fun setFollowersSetting(option: UserPrivacySettingsValueOption)
        fun setActivitiesSetting(option: UserPrivacySettingsValueOption)
        fun setLeaderboardSetting(option: UserPrivacySettingsValueOption)

        /**
         * `onSelected` receives a position in `options`, and the presenter maps that position back
         * to an option itself. `selectedIndex` may be -1 when the current value is not in the
         * list.
         */
        fun showOptionsDialog(
            titleResId: Int,
            selectedIndex: Int,
            options: ArrayList<UserPrivacySettingsValueOption>,
            onSelected: (Int) -> Unit
        )

        fun showLoader()
        fun hideLoader()
        fun showContent()
        fun hideContent()
        fun showLoadError()
        fun hideErrorState()
        fun showSettingHint(setting: UserPrivacySettingsOption)
    }
}
