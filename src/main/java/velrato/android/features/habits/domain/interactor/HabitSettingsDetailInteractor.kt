package velrato.android.features.habits.domain.interactor

import rx.Single
import velrato.android.features.habits.domain.api.HabitRequester
import velrato.android.features.habits.domain.model.habit.Habit
import javax.inject.Inject

class HabitSettingsDetailInteractor @Inject constructor() {

    @Inject
    lateinit var habitRequester: HabitRequester

    fun saveHabit(habit: Habit): Single<Habit> = habitRequester.updateHabit(habit)
}
