package velrato.android.features.habits.presentation.screen.settings.detail.presenter

import rx.subscriptions.CompositeSubscription
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.features.habits.domain.interactor.HabitSettingsDetailInteractor
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.presentation.screen.settings.detail.model.HabitSettingsDetailItem
import javax.inject.Inject

/** Holds the habit being edited and the goal picked for it; leaving the screen saves a changed goal or changed preferred days, then closes the screen. */
class HabitSettingsDetailPresenter @Inject constructor() : ScreenPresenter() {

    interface View {
        fun exitWithTransition()
        fun showIcon(habitSettingsDetailItem: HabitSettingsDetailItem)
        fun showDescription(habitSettingsDetailItem: HabitSettingsDetailItem)
        fun showDailyGoalValue(habitSettingsDetailItem: HabitSettingsDetailItem, dailyGoal: Float)
        fun showAdvice(habitSettingsDetailItem: HabitSettingsDetailItem)
        fun showDailyGoalPicker(habitSettingsDetailItem: HabitSettingsDetailItem, currentDailyGoal: Float)
        fun showDaySelector()
        fun showSelectedDays(days: Set<Habit.Day>)
        fun getSelectedDays(): Set<Int>
        fun hideDaySettings()
    }

    lateinit var view: View

    @Inject
    lateinit var detailInteractor: HabitSettingsDetailInteractor

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    lateinit var settingsDetailItem: HabitSettingsDetailItem

    /** The goal picked on this screen; null until one is set. */
    var dailyGoal: Float? = null

    var subscriptionHandler = CompositeSubscription()

    /** Saves the habit when its goal or (where the type has them) its days changed, and closes the screen once that is done, saved or not. */
    fun onFinish() {
        val habit = settingsDetailItem.habit
        // Types without preferred days keep their stored days; otherwise the ticked weekday
        // numbers become Habit.Day values.
        val days = if (settingsDetailItem.showsDays) view.getSelectedDays().map { Habit.Day.of(it) }.toSet() else habit.days
        // With no goal picked, the stored goal stays.
        val changed = habit.copy(dailyGoal = dailyGoal ?: habit.dailyGoal, days = days)
        // Habit has copy, so == compares values: nothing edited means no request and the screen
        // just closes.
        if (changed == habit) {
            view.exitWithTransition()
            return
        }
        // An unsubscribed CompositeSubscription unsubscribes anything added to it at once, so a
        // fresh one is needed for the save to run.
        if (subscriptionHandler.isUnsubscribed) subscriptionHandler = CompositeSubscription()
        // Success and failure both close the screen, so a failed save gives no message.
        subscriptionHandler.add(
            detailInteractor.saveHabit(changed)
                .applySchedulers()
                .subscribe({ view.exitWithTransition() }, { view.exitWithTransition() })
        )
    }
}
