/*
 * Shows and edits the settings of one habit passed in the launching intent under "extra_habit":
 * its icon, long description, advice text, daily goal and, when the item allows it, preferred
 * days. onCreate builds a HabitSettingsDetailItem for the habit's type, stores it on the presenter
 * and then draws each section through the presenter's view, which is this activity. The presenter
 * owns the edited state: dailyGoal holds the value chosen in the picker until the screen closes.
 * Closing is routed through presenter.onFinish, and the activity only really finishes in
 * exitWithTransition.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.view

import android.app.Dialog
import android.os.Bundle
import velrato.android.common.data.Language
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.extensions.applySystemInsets
import velrato.android.common.extensions.applyText
import velrato.android.common.extensions.attachToolbar
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.visible
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.ValueFloatDialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.unit.UnitPickerDialog
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.features.habits.databinding.ActivityHabitSettingsDetailBinding
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.presentation.screen.settings.detail.model.HabitSettingsDetailItem
import velrato.android.features.habits.presentation.screen.settings.detail.presenter.HabitSettingsDetailPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R
import java.text.NumberFormat
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class HabitSettingsDetailActivity : BaseActivity(), HabitSettingsDetailPresenter.View {

    @Inject lateinit var presenter: HabitSettingsDetailPresenter

    /**
     * Inflated on first access without locking; every access here is from lifecycle or click
     * callbacks.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHabitSettingsDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading binding here inflates the layout, so the views exist before any code below
        // touches them.
        setContentView(binding.root)

        // Injection must run before the presenter is used; reading the lateinit field earlier
        // would throw.
        Injector.component(this).inject(this)

        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar)
        binding.toolbar.title = getString((intent.getSerializableExtra("extra_habit") as Habit).type.nameResId)

        binding.scrollView.attachToolbar(binding.toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        binding.scrollView.applySystemInsets()
        // The click handler runs only after onCreate returns, so the presenter's view and
        // settingsDetailItem are set by then.
        binding.dialyGoalHolder.onClick {
            // A null dailyGoal means nothing has been picked yet, so the habit's stored goal seeds
            // the picker.
            val currentDailyGoal = presenter.dailyGoal ?: presenter.settingsDetailItem.habit.dailyGoal

            presenter.view.showDailyGoalPicker(presenter.settingsDetailItem, currentDailyGoal)
        }

        presenter.view = this
        // Fails when the detail interactor was not injected
        presenter.detailInteractor
        val habit = intent.getSerializableExtra("extra_habit") as Habit
        // Each habit type gets its own value range, step size and unit plural. STRENGTH, for
        // example, limits the goal to 99 sets with the default increment.
        presenter.settingsDetailItem = when (habit.type) {
            HabitType.STEPS -> HabitSettingsDetailItem(
                habit,
                R.string.habit_steps_description_long,
                R.string.habit_steps_world_health_organization_advice,
                1000f,
                50000f,
                Increment.of(500f),
                R.plurals.steps_only_text,
                false
            )
            HabitType.CARDIO -> HabitSettingsDetailItem(
                habit,
                R.string.habit_cardio_description_long,
                R.string.habit_cardio_world_health_organization_advice,
                maxValue = 300f,
                increment = Increment.defaultIncrement(),
                pluralResId = R.plurals.duration_minutes_only_text
            )
            HabitType.STRENGTH -> HabitSettingsDetailItem(
                habit,
                R.string.habit_strength_description_long,
                R.string.habit_strength_world_health_organization_advice,
                maxValue = 99f,
                increment = Increment.defaultIncrement(),
                pluralResId = R.plurals.sets_only_text
            )
        }

        // Start the edited goal at the stored goal so the click handler above and the presenter
        // see the same value.
        presenter.dailyGoal = presenter.settingsDetailItem.habit.dailyGoal

        presenter.view.showIcon(presenter.settingsDetailItem)
        presenter.view.showDescription(presenter.settingsDetailItem)
        presenter.view.showDailyGoalValue(presenter.settingsDetailItem, presenter.settingsDetailItem.habit.dailyGoal)
        presenter.view.showAdvice(presenter.settingsDetailItem)

        // Only items whose showsDays flag is set show the day picker; otherwise the label, picker
        // and divider are hidden.
        if (presenter.settingsDetailItem.showsDays) {
            presenter.view.showSelectedDays(presenter.settingsDetailItem.habit.days)
            presenter.view.showDaySelector()
        } else {
            presenter.view.hideDaySettings()
        }
    }

    override fun onPause() {
        super.onPause()

        // Subscriptions are dropped on every pause, so the presenter cannot push updates while the
        // screen is in the background.
        presenter.subscriptionHandler.unsubscribe()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen logs another screen view.
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.HABITS_SETTINGS_DETAIL)
    }

    /**
     * Does not call super, so back and finish requests go through the presenter. The activity
     * stays open unless exitWithTransition runs.
     */
    override fun finish() {
        presenter.onFinish()
    }

    override fun exitWithTransition() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun showIcon(habitSettingsDetailItem: HabitSettingsDetailItem) {
        binding.icon.setImageResource(habitSettingsDetailItem.habit.type.iconResId)
    }

    override fun showDescription(habitSettingsDetailItem: HabitSettingsDetailItem) {
        binding.description.applyText(getString(habitSettingsDetailItem.descriptionResId))
    }

    override fun showDailyGoalValue(habitSettingsDetailItem: HabitSettingsDetailItem, dailyGoal: Float) {
        // The plural form comes from the goal truncated to an integer. A goal of 2.5 picks the
        // quantity-2 form, while the number itself is formatted in the app's locale, for example
        // "2,5" in German.
        val dailyGoalUnitLabel = resources.getQuantityString(habitSettingsDetailItem.pluralResId, dailyGoal.toInt())
        val formattedDailyGoal = NumberFormat.getNumberInstance(Language.getLocale()).format(dailyGoal)

        val valueText = "$formattedDailyGoal $dailyGoalUnitLabel"

        binding.dailyGoalValue.text = valueText
    }

    override fun showAdvice(habitSettingsDetailItem: HabitSettingsDetailItem) {
        binding.habitWorldHealthOrganizationAdvice.setText(habitSettingsDetailItem.adviceResId)
    }

    override fun showDailyGoalPicker(habitSettingsDetailItem: HabitSettingsDetailItem, currentDailyGoal: Float) {
        UnitPickerDialog(this).apply {
            // Quantity 2 selects the plural form of the unit name for the picker label.
            unitName = resources.getQuantityString(habitSettingsDetailItem.pluralResId, 2)
            // Bounds are truncated to whole numbers, so a minimum of 1000f becomes 1000.
            minValue = habitSettingsDetailItem.minValue.toInt()
            maxValue = habitSettingsDetailItem.maxValue.toInt()
            steps = habitSettingsDetailItem.increment
            value = currentDailyGoal
            title = resources.getString(R.string.habit_set_daily_goal)
            listener = object : OkCancelDialog.Listener {
                override fun onOkClicked(dialog: Dialog?) {
                    val value = (dialog as ValueFloatDialog).value

                    // The new goal is only held on the presenter and shown here; nothing in this
                    // screen persists it.
                    presenter.dailyGoal = value

                    presenter.view.showDailyGoalValue(presenter.settingsDetailItem, value)

                    dialog.dismiss()
                }

                override fun onCancelClicked(dialog: Dialog?) {
                    dialog?.dismiss()
                }
            }
        }.show()
    }

    override fun showDaySelector() {
        binding.preferredDays.visible()
    }

    override fun showSelectedDays(days: Set<Habit.Day>) {
        // The day widget works with indexes, so each Habit.Day is reduced to its dayIndex.
        binding.preferredDays.setSelectedDays(days.map { it.dayIndex }.toSet())
    }

    /**
     * Reads the current selection straight from the widget rather than from the habit, so it
     * reflects unsaved taps.
     */
    override fun getSelectedDays(): Set<Int> = binding.preferredDays.selectedDays

    override fun hideDaySettings() {
        binding.preferredDaysLabel.gone()
        binding.preferredDays.gone()
        binding.dialyGoalDivideLineBottom.gone()
    }
}
