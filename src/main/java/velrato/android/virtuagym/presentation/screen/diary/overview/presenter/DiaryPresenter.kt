/*
 * Loads the whole diary once and keeps it, then rebuilds the list locally on each day selection.
 * Trainings are grouped by the start of their day, the selected day is added even without
 * trainings, and days are sorted by value. Each day becomes a header followed by its trainings or
 * one empty row. The view gets the full list and a scroll target each time, while visibleDay
 * follows the sticky header and is reported only when it changes.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.presenter

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserActivity
import velrato.android.virtuagym.domain.api.diary.DiaryRequester
import velrato.android.virtuagym.domain.model.diary.DiaryTraining
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayEmptyItem
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayHeaderItem
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryTrainingItem
import java.util.Calendar

/** The diary: every day with trainings, oldest first, and the selected day (a day without trainings shows an empty row). */
class DiaryPresenter : ScreenPresenter() {

    interface View {
        fun showItems(items: List<ListItem>)

        /** Scrolls the list to the item (UiActionRunnable's case 4). */
        fun scrollToItem(item: ListItem)

        fun showVisibleDay(day: Timestamp)

        fun showNetworkError()
    }

    lateinit var view: View
    lateinit var diaryRequester: DiaryRequester
    lateinit var navigator: Navigator

    var selectedDay: Timestamp = Timestamp.now()
    var visibleDay: Timestamp = Timestamp.now()
    var trainings: List<DiaryTraining> = emptyList()
        private set

    private var subscription: Subscription? = null

    fun loadDiary() {
        subscription?.unsubscribe()
        subscription = diaryRequester.getDiary()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Kept so later selectDay calls rebuild without reloading; the current selection
                // is shown again with the fresh data.
                trainings = it
                selectDay(selectedDay, null)
            }, { view.showNetworkError() })
    }

    /** Shows the list with the day in it and scrolls to scrollTo, or else to the day's header. */
    fun selectDay(day: Timestamp, scrollTo: ListItem?) {
        selectedDay = day
        val byDay = trainings.groupBy { startOfDay(it.timestamp) }
        // The set compares getValue, so the selected day's start merges with an equal training day
        // instead of repeating. For example, trainings on day 2 and day 5 with day 3 selected give
        // headers 2, 3 and 5, and day 3 gets an empty row.
        val days = (byDay.keys + startOfDay(day)).toSortedSet(compareBy { it.getValue() })
        val items = ArrayList<ListItem>()
        for (start in days) {
            items.add(DiaryDayHeaderItem(start))
            val ofDay = byDay[start]
            if (ofDay.isNullOrEmpty()) items.add(DiaryDayEmptyItem(start)) else ofDay.mapTo(items) { DiaryTrainingItem(it) }
        }
        view.showItems(items)
        view.scrollToItem(scrollTo ?: DiaryDayHeaderItem(startOfDay(day)))
    }

    fun onVisibleDayChanged(day: Timestamp) {
        // Scroll events call this over and over, so the view is only updated when the day really
        // changes.
        if (day != visibleDay) {
            visibleDay = day
            view.showVisibleDay(day)
        }
    }

    fun onTrainingClicked(item: DiaryTrainingItem) {
        navigator.openTrainingDetails(item.training.id)
    }

    /** A day without trainings opens the activity library to pick what to do. */
    fun onEmptyItemClicked(item: DiaryDayEmptyItem) {
        navigator.startActivity(ActivityBrowserActivity.newIntent(navigator.activity, ActivityFlowConfig.Builder().build(), true))
    }

    fun onDestroy() {
        subscription?.unsubscribe()
    }

    companion object {
        /**
         * Clears hour, minute, second and millisecond in the calendar from toCalendar, so
         * 14:35:10.250 becomes 00:00:00.000 of the same day. All trainings of one day therefore
         * share one grouping key.
         */
        fun startOfDay(time: Timestamp): Timestamp {
            val calendar = time.toCalendar()
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return Timestamp.fromMillis(calendar.timeInMillis)
        }
    }
}
