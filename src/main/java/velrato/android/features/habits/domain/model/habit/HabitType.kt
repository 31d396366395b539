package velrato.android.features.habits.domain.model.habit

import velrato.android.virtuagym.pro.kaisacoaching.R

/** The kinds of habit a member can keep, with their name and icon. */
enum class HabitType(val apiName: String, val nameResId: Int, val iconResId: Int) {
    STEPS("steps", R.string.habit_steps, R.drawable.ic_habit_steps),
    CARDIO("cardio", R.string.habit_cardio, R.drawable.ic_habit_cardio),
    STRENGTH("strength", R.string.habit_strength, R.drawable.ic_habit_strength);

    companion object {
        fun fromApiName(apiName: String): HabitType = values().first { it.apiName == apiName }
    }
}
