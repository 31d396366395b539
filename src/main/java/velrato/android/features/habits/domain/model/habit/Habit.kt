package velrato.android.features.habits.domain.model.habit

import java.io.Serializable
import java.util.Calendar

/** One habit of the member: its type, the daily goal (steps, cardio minutes or strength sets) and the preferred days. */
data class Habit(
    val id: Long,
    val type: HabitType,
    val dailyGoal: Float,
    val days: Set<Day>,
) : Serializable {

    /** A weekday; dayIndex is the weekday as Calendar counts it (1 is Sunday, 7 is Saturday). */
    enum class Day(val dayIndex: Int) {
        SUNDAY(Calendar.SUNDAY),
        MONDAY(Calendar.MONDAY),
        TUESDAY(Calendar.TUESDAY),
        WEDNESDAY(Calendar.WEDNESDAY),
        THURSDAY(Calendar.THURSDAY),
        FRIDAY(Calendar.FRIDAY),
        SATURDAY(Calendar.SATURDAY);

        companion object {
            fun of(dayIndex: Int): Day = values().first { it.dayIndex == dayIndex }
        }
    }
}
