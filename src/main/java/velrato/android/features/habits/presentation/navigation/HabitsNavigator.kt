/*
 * Starts the habit settings screen from the given activity, passing the habit in the Intent, and
 * slides it in from the right over the current screen.
 */
package velrato.android.features.habits.presentation.navigation

import android.app.Activity
import android.content.Intent
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity
import velrato.android.virtuagym.pro.kaisacoaching.R

class HabitsNavigator(val activity: Activity) {

    /** Opens the settings of the habit, handed over as "extra_habit". */
    fun openHabitDetail(habit: Habit) {
        activity.startActivity(Intent(activity, HabitSettingsDetailActivity::class.java).putExtra("extra_habit", habit))
        // This runs right after startActivity so the slide applies to this launch instead of the
        // default animation.
        activity.overridePendingTransition(R.anim.push_in_from_right, R.anim.push_out_to_background_left)
    }
}
