package velrato.android.features.habits.presentation.screen.settings.detail.model

import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.features.habits.domain.model.habit.Habit

/** What the settings screen shows for a habit of one type: the long description and advice, the daily goal picker's range, step and unit plural, and whether preferred days can be chosen. */
class HabitSettingsDetailItem(
    val habit: Habit,
    val descriptionResId: Int,
    val adviceResId: Int,
    val minValue: Float = 1f,
    val maxValue: Float,
    val increment: Increment,
    val pluralResId: Int,
    val showsDays: Boolean = true,
)
