package velrato.android.features.habits.injection.component

import velrato.android.features.habits.presentation.screen.history.view.HabitsOverviewActivity
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity

/** Injects the habit screens; AppComponent implements it. */
interface HabitActivityComponent {
    fun inject(activity: HabitsOverviewActivity)
    fun inject(activity: HabitSettingsDetailActivity)
}
