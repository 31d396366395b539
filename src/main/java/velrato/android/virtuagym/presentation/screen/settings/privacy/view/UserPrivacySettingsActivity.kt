/*
 * Builds the privacy screen entirely in code: a ScrollView holding a loader, an error text, and a
 * content column. The column has one TextView row per UserPrivacySettingsOption, then a save
 * button. The presenter, created lazily with this activity as its View, drives the screen.
 * onResume tells it the screen is visible. It then fills rows through the set…Setting methods,
 * opens showOptionsDialog for a tapped row, and toggles the loading, saving and error views. Taps
 * flow back to the presenter through the row click handlers, the dialog's onSelected callback and
 * onSaveClicked.
 */
package velrato.android.virtuagym.presentation.screen.settings.privacy.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import velrato.android.common.VelratoAppBase
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.UserPrivacySettingsOption
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.UserPrivacySettingsOption.*
import velrato.android.virtuagym.presentation.screen.settings.privacy.model.UserPrivacySettingsValueOption
import velrato.android.virtuagym.presentation.screen.settings.privacy.presenter.UserPrivacySettingsPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The nine privacy settings, a row each that opens its choice dialog; save sends them all. */
class UserPrivacySettingsActivity : BaseActivity(), UserPrivacySettingsPresenter.View {

    /**
     * Created on first use, which is the with(presenter) call in onCreate. The cast throws
     * ClassCastException if the application is not a VelratoAppBase.
     */
    val presenter by lazy { (application as VelratoAppBase).component.userPrivacySettingsPresenter(this) }
    /**
     * Filled in onCreate with one row per setting. show() looks rows up with !!, so a set…Setting
     * call before onCreate would throw NullPointerException.
     */
    val rows = HashMap<UserPrivacySettingsOption, TextView>()
    private val content by lazy { LinearLayout(this).apply { orientation = LinearLayout.VERTICAL } }
    private val loader by lazy { ProgressBar(this) }
    private val loadError by lazy { TextView(this).apply { setText(R.string.error) } }
    /**
     * Stays null until showSaveLoader runs. Each call replaces it, and hideSaveLoader dismisses
     * only the latest one.
     */
    private var saveLoader: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val clicks = with(presenter) {
            // Must follow UserPrivacySettingsOption.entries order, because row i calls clicks[i].
            // For example, entry 2, PROFILE_POST_AND_FOLLOW, calls onPostAndFollowSettingClicked.
            // A tenth entry without a tenth handler would throw IndexOutOfBoundsException when its
            // row is tapped.
            listOf(::onVisibleNameSettingClicked, ::onFitProfileSettingClicked, ::onPostAndFollowSettingClicked,
                ::onProgressPictureSettingClicked, ::onNutritionUpdatesAwardsSettingClicked, ::onAchievementsChallengesSettingClicked,
                ::onFollowersSettingClicked, ::onActivitiesSettingClicked, ::onLeaderboardSettingClicked)
        }
        UserPrivacySettingsOption.entries.forEachIndexed { i, option ->
            rows[option] = TextView(this).apply { setPadding(48, 32, 48, 32); setOnClickListener { clicks[i]() }; content.addView(this) }
        }
        // Added inside content after the rows, so hideContent hides the save button too.
        content.addView(Button(this).apply { setText(R.string.profile_save); setOnClickListener { presenter.onSaveClicked() } })
        // Views start visible. Until the presenter calls the hide methods, the loader, the error
        // text and the content all show together.
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; addView(loader); addView(loadError); addView(content) }
        setContentView(ScrollView(this).apply { addView(page) })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only after onCreate.
        presenter.onViewVisible()
    }

    private fun show(setting: UserPrivacySettingsOption, option: UserPrivacySettingsValueOption) {
        // Sets the row to two lines: the setting's title string, a newline, then the chosen
        // value's display name.
        rows[setting]!!.text = getString(setting.nameResId) + "\n" + getString(option.nameResId)
    }

    /**
     * Each setter pins its own setting, so the presenter only chooses the value.
     */
    override fun setVisibleNameSetting(option: UserPrivacySettingsValueOption) = show(VISIBLE_NAME, option)
    override fun setFitProfileSetting(option: UserPrivacySettingsValueOption) = show(FIT_PROFILE, option)
    override fun setPostAndFollowSetting(option: UserPrivacySettingsValueOption) = show(PROFILE_POST_AND_FOLLOW, option)
    override fun setProgressPicturesSetting(option: UserPrivacySettingsValueOption) = show(PROGRESS_PICTURES, option)
    override fun setNutritionUpdatesSetting(option: UserPrivacySettingsValueOption) = show(NUTRITION_UPDATES_AWARDS, option)
    override fun setChallengesSetting(option: UserPrivacySettingsValueOption) = show(PROGRESS_CHALLENGES, option)
    override fun setFollowersSetting(option: UserPrivacySettingsValueOption) = show(FOLLOWERS_AND_FOLLOWING, option)
    override fun setActivitiesSetting(option: UserPrivacySettingsValueOption) = show(ACTIVITY_UPDATES, option)
    override fun setLeaderboardSetting(option: UserPrivacySettingsValueOption) = show(LEADERBOARD, option)

    /**
     * Labels follow options order, and selectedIndex is pre-checked; AlertDialog checks nothing
     * for -1. The dialog closes before onSelected runs, and the index passed back is a position in
     * options.
     */
    override fun showOptionsDialog(titleResId: Int, selectedIndex: Int, options: ArrayList<UserPrivacySettingsValueOption>, onSelected: (Int) -> Unit) {
        AlertDialog.Builder(this).setTitle(titleResId)
            .setSingleChoiceItems(options.map { getString(it.nameResId) }.toTypedArray(), selectedIndex) { dialog, index ->
                dialog.dismiss()
                onSelected(index)
            }.show()
    }

    override fun showSaveLoader() {
        // Kept so that hideSaveLoader can dismiss the same dialog later.
        saveLoader = DialogFactory(this).createLoadingDialog(getString(R.string.loading)).apply { show() }
    }

    /**
     * Does nothing if showSaveLoader was never called.
     */
    override fun hideSaveLoader() { saveLoader?.dismiss() }
    /**
     * A successful save closes the screen.
     */
    override fun onPrivacySaved() = finish()
    override fun showErrorMessage(message: String) = DialogFactory(this).createErrorDialog(message).show()
    override fun showLoader() = loader.visible()
    override fun hideLoader() = loader.gone()
    override fun showContent() = content.visible()
    override fun hideContent() = content.gone()
    override fun showLoadError() = loadError.visible()
    override fun hideErrorState() = loadError.gone()
    /**
     * Left empty, along with showDataLoaded and showSettingHint, so those presenter calls change
     * nothing here.
     */
    override fun showPlaceholder() = Unit
    override fun showDataLoaded() = Unit
    override fun showSettingHint(setting: UserPrivacySettingsOption) = Unit
}
