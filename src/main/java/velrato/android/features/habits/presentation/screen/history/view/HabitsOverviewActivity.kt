/*
 * Shows one week of habits as up to three week widgets, under a toolbar month title and a week
 * label, and hands a chosen day back to the caller. The activity is a passive view. onCreate
 * injects the presenter, wires the buttons to the presenter's week navigation and edit actions,
 * then sets presenter.view before calling initialize, so the presenter can call back into the
 * show, hide and update methods. Each onResume reloads data, subscribes to sync-finished events
 * and tracks the screen, and onPause clears the presenter's subscriptions, so subscriptions live
 * only while the screen is resumed. Picking a day in a widget ends the activity with RESULT_OK and
 * that day in the intent.
 */
package velrato.android.features.habits.presentation.screen.history.view

import android.app.Activity
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Menu
import android.view.View
import android.widget.TextView

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.attachToolbar
import velrato.android.common.extensions.configureScrolling
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.features.habits.databinding.ActivityHabitsOverviewBinding
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.presentation.screen.history.presenter.HabitsOverviewPresenter
import velrato.android.features.habits.presentation.widget.habitweek.model.HabitWeekWidgetItem
import velrato.android.features.habits.presentation.widget.habitweek.view.HabitWeekWidgetView
import velrato.android.virtuagym.pro.kaisacoaching.R

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar

import javax.inject.Inject

class HabitsOverviewActivity : BaseActivity(), HabitsOverviewPresenter.View {

    @Inject
    lateinit var presenter: HabitsOverviewPresenter
    /**
     * Inflated on first access, which is setContentView in onCreate on the main thread, so
     * skipping synchronization is enough here.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityHabitsOverviewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Fills the lateinit presenter, so any presenter access before this line, such as
        // presenter.view below, would throw UninitializedPropertyAccessException.
        Injector.component(this).inject(this)

        setSupportActionBar(binding.toolbar)
        // Until the presenter reports a selected week, the title and week label are based on the
        // current time.
        showMonthTitle(Timestamp.now())
        displayBackArrow(binding.toolbar)
        binding.scrollView.attachToolbar(binding.toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        showWeekLabel(Timestamp.now())
        binding.scrollView.configureScrolling()
        binding.noContentView.setup(R.drawable.ic_habits_empty, R.string.no_habits_for_week)
        binding.nextDateButton.setOnClickListener { presenter.onNextWeekClicked() }
        binding.previousDateButton.setOnClickListener { presenter.onPreviousWeekClicked() }
        binding.editButton.setOnClickListener { presenter.editMyHabits() }

        // The view must be assigned before initialize so that callbacks made during initialization
        // reach this activity.
        presenter.view = this
        presenter.initialize()
    }

    override fun showLoader() {
        binding.loader.visible()
    }

    override fun hideLoader() {
        binding.loader.gone()
    }

    override fun showNoContent() {
        binding.noContentView.setVisibility(View.VISIBLE)
    }

    override fun hideNoContent() {
        binding.noContentView.gone()
    }

    override fun showContent() {
        binding.scrollView.visible()
    }

    override fun hideContent() {
        binding.scrollView.gone()
    }

    override fun showEditButton() {
        binding.editButton.visible()
    }

    override fun hideEditButton() {
        binding.editButton.gone()
    }

    override fun showWeekLabel(selectedDate: Timestamp) {
        // The checks run in order: this week, then next week, then last week, and only otherwise a
        // date range. The first match wins.
        if (selectedDate.isSameWeek(Timestamp.now())) {
            binding.weekInformation.text = resources.getString(R.string.this_week)
        } else {
            // Next week is found by shifting now by seven days and asking whether the selected
            // date falls in the same week as that moment.
            val nextWeek = Timestamp.now().toCalendar()
            nextWeek.add(Calendar.DAY_OF_YEAR, 7)
            if (selectedDate.isSameWeek(Timestamp.fromMillis(nextWeek.timeInMillis))) {
                binding.weekInformation.text = resources.getString(R.string.next_week)
            } else {
                val lastWeek = Timestamp.now().toCalendar()
                lastWeek.add(Calendar.DAY_OF_YEAR, -7)
                if (selectedDate.isSameWeek(Timestamp.fromMillis(lastWeek.timeInMillis))) {
                    binding.weekInformation.text = resources.getString(R.string.last_week)
                } else {
                    val currentStartOfWeekWeekday = DateUtils.getDayOfWeekString(selectedDate.startOfWeek().dayOfWeek(), DateUtils.LENGTH_MEDIUM)
                    val currentEndOfWeekWeekday = DateUtils.getDayOfWeekString(selectedDate.endOfWeek().dayOfWeek(), DateUtils.LENGTH_MEDIUM)

                    // Pads day numbers to two digits, so 3 becomes "03" and 12 stays "12". A week
                    // from the 3rd to the 9th reads "<weekday> 03 - <weekday> 09".
                    val twoDigitFormat = DecimalFormat("00")
                    val currentStartOfWeekDay = twoDigitFormat.format(selectedDate.startOfWeek().dayOfMonth())
                    val currentEndOfWeekDay = twoDigitFormat.format(selectedDate.endOfWeek().dayOfMonth())
                    val startDate = currentStartOfWeekWeekday + " " + currentStartOfWeekDay
                    val endDate = "$currentEndOfWeekWeekday $currentEndOfWeekDay"
                    binding.weekInformation.text = "$startDate - $endDate"
                }
            }
        }

    }

    override fun showMonthTitle(month: Timestamp) {
        // The year is appended only for months outside the current year, giving the month name, a
        // space and the year.
        var monthTitle: String = DateUtils.getMonthString(month.monthOfYear(), DateUtils.LENGTH_LONG)
        if (!month.isCurrentYear()) {
            monthTitle += " " + month.year()
        }
        supportActionBar?.title = monthTitle
    }

    override fun updateWidgets(widgetItems: ArrayList<HabitWeekWidgetItem>) {
        // There are exactly three cards. Items past the third are never shown, and cards without
        // an item are hidden. For example, two items show cards 1 and 2 and hide card 3, and an
        // empty list hides all three.
        val widgetViews = listOf(binding.habitWidgetCard1, binding.habitWidgetCard2, binding.habitWidgetCard3)

        widgetViews.forEachIndexed { index, view ->
            if (index < widgetItems.size) {
                view.visible()
                view.bind(widgetItems[index], object : HabitWeekWidgetView.Listener {
                    override fun onHabitClicked(habit: Habit) {
                        presenter.navigator.openHabitDetail(habit)
                    }

                    override fun onDayClicked(day: Timestamp) {
                        // Routed through presenter.view, which is this activity, so a day click
                        // ends in selectDay.
                        presenter.view.selectDay(day)
                    }
                })
            } else {
                view.gone()
            }
        }
    }

    override fun selectDay(day: Timestamp) {
        // The launching intent is reused as the result data, so the caller receives its original
        // extras plus "extra_timestamp".
        intent.putExtra("extra_timestamp", day)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        binding.toolbar.inflateMenu(R.menu.menu_habits_overview)
        val calendar = menu?.findItem(R.id.menu_to_today)
        calendar?.setActionView(R.layout.menu_day_number_calendar_branded)

        val view = calendar?.actionView
        // The action view shows today's day of month, and tapping its icon asks the presenter to
        // jump to today.
        view?.findViewById<TextView>(R.id.day_number)?.text = Timestamp.now().dayOfMonth().toString()
        view?.findViewById<android.widget.ImageView>(R.id.menu_calendar_today)?.setOnClickListener { presenter.onTodayClicked() }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPause() {
        super.onPause()
        // Resubscription happens in onResume, so sync-finished events that arrive while paused are
        // not delivered.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()

        presenter.reloadData()
        presenter.subscribeToSyncFinished()
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.HABITS_OVERVIEW)
    }

    override fun finish() {
        super.finish()
        // This exit animation applies to every finish, including the one triggered by selectDay.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }
}
