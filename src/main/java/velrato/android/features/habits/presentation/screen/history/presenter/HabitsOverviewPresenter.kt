/*
 * Drives the habit week screen. The selected date picks the week, and each move or finished sync
 * asks the habit requester for that week's items. The answer switches the view between the loader,
 * the content with its edit button, and the no-content state. The view must be assigned before any
 * call, since every path ends in a view call. selectedDate is the state shared between methods:
 * reloadData reads it, so every week change stores it before reloading. The last returned items
 * are kept so editing can reach a habit.
 */
package velrato.android.features.habits.presentation.screen.history.presenter

import rx.subscriptions.CompositeSubscription
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.features.habits.domain.api.HabitRequester
import velrato.android.features.habits.presentation.navigation.HabitsNavigator
import velrato.android.features.habits.presentation.widget.habitweek.model.HabitWeekWidgetItem
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

/** The week overview of the member's habits: the selected week (this week at first), moved a week at a time or back to today, and each habit's progress in that week. */
class HabitsOverviewPresenter @Inject constructor() : ScreenPresenter() {

    interface View {
        fun showLoader()
        fun hideLoader()
        fun showNoContent()
        fun hideNoContent()
        fun showContent()
        fun hideContent()
        fun showEditButton()
        fun hideEditButton()
        fun showWeekLabel(selectedDate: Timestamp)
        fun showMonthTitle(month: Timestamp)
        fun updateWidgets(widgetItems: ArrayList<HabitWeekWidgetItem>)
        fun selectDay(day: Timestamp)
    }

    /**
     * Set by the screen before initialize; it is lateinit, so any earlier call fails.
     */
    lateinit var view: View

    @Inject
    lateinit var navigator: HabitsNavigator

    @Inject
    lateinit var habitRequester: HabitRequester

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * Collects every week request and the sync listener so they can be unsubscribed together.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Any day of the shown week will do; only its week start reaches the request.
     */
    var selectedDate: Timestamp = Timestamp.now()

    private var widgetItems: List<HabitWeekWidgetItem> = emptyList()

    fun initialize() {
        // This sets the week and its labels only; loading waits for a reloadData call.
        showWeek(Timestamp.now())
    }

    /**
     * Shifts by 7 calendar days, e.g. from a Tuesday to the next Tuesday, so the same weekday
     * stays selected.
     */
    fun onNextWeekClicked() = moveWeek(7)

    fun onPreviousWeekClicked() = moveWeek(-7)

    /** Goes back to the week of today. */
    fun onTodayClicked() {
        showWeek(Timestamp.now())
        reloadData()
    }

    /** Opens the settings of the first habit shown. */
    fun editMyHabits() {
        widgetItems.firstOrNull()?.let { navigator.openHabitDetail(it.habit) }
    }

    fun reloadData() {
        view.showLoader()
        subscriptions.add(
            habitRequester.getHabitWeek(selectedDate.startOfWeek())
                .applySchedulers()
                .subscribe({ items -> showItems(items) }, { showItems(emptyList()) })
        )
    }

    fun subscribeToSyncFinished() {
        // Each finished sync reloads whichever week is currently selected.
        subscriptions.add(SyncBus.subscribeToSyncFinished { reloadData() })
    }

    private fun moveWeek(days: Int) {
        val calendar = selectedDate.toCalendar()
        // Calendar.add carries across month and year ends, so the last week of a year plus 7 days
        // lands in the first week of the next.
        calendar.add(Calendar.DAY_OF_YEAR, days)
        // The date is stored before reloadData, which reads selectedDate for its request.
        showWeek(Timestamp.fromMillis(calendar.timeInMillis))
        reloadData()
    }

    private fun showWeek(date: Timestamp) {
        selectedDate = date
        view.showWeekLabel(date)
        view.showMonthTitle(date)
    }

    private fun showItems(items: List<HabitWeekWidgetItem>) {
        // Kept for editMyHabits, which opens the first of these.
        widgetItems = items
        view.hideLoader()
        if (items.isEmpty()) {
            view.hideContent()
            view.hideEditButton()
            view.showNoContent()
        } else {
            view.hideNoContent()
            view.showContent()
            view.showEditButton()
            // Copied because the view takes an ArrayList.
            view.updateWidgets(ArrayList(items))
        }
    }
}
