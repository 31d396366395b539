package velrato.android.features.habits.presentation.widget.habitweek.model

import velrato.android.common.data.unit.Timestamp
import velrato.android.features.habits.domain.model.habit.Habit
import java.util.Calendar

/** One habit's week on the overview: the progress made on each of the seven days from weekStart. */
class HabitWeekWidgetItem(
    val habit: Habit,
    val weekStart: Timestamp,
    val dayValues: List<Float>,
) {

    /** The start of the week's day with the given position (0 is the first day of the week). */
    fun day(position: Int): Timestamp {
        val calendar = weekStart.toCalendar()
        // Calendar.add carries over month and year ends, so every position gets its own day.
        calendar.add(Calendar.DAY_OF_YEAR, position)
        return Timestamp.fromMillis(calendar.timeInMillis)
    }

    /**
     * dayValues needs an entry at position; a value exactly at the goal counts as reached.
     */
    fun isGoalReached(position: Int): Boolean = dayValues[position] >= habit.dailyGoal
}
