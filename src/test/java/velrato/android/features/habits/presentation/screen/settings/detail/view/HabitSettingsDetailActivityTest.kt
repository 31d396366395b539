/*
 * Tests the habit settings detail screen against an in-process backend that holds one cardio habit
 * of user 7. The habit comes in through the "extra_habit" intent extra. The daily goal is edited
 * in a number picker dialog opened from the goal row, and the days through the preferred days
 * view. Finishing the activity saves the habit to the server, and the first test reads it back
 * both from the store and through a fresh overview screen. The second test walks every habit type
 * to check its picker range and whether days are shown.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.view

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.presentation.screen.history.view.HabitsOverviewActivity
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class HabitSettingsDetailActivityTest {

    private lateinit var store: BackendStore
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        store = BackendStore()
        store.loadSeed(
            """{"users": [{"id": 7, "username": "ann", "password": "secret"}],
              "habits": [{"id": 2, "user_id": 7, "type": "cardio", "daily_goal": 30, "days": [2, 4]}]}"""
        )
        server = BackendServer(store).start()
        ApiSettings.setBaseUrl(ApplicationProvider.getApplicationContext<VelratoAppBase>(), server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun start(habit: Habit): HabitSettingsDetailActivity {
        // The activity reads its habit from this extra, so it has to be on the intent before setup
        // runs onCreate.
        val intent = Intent(ApplicationProvider.getApplicationContext(), HabitSettingsDetailActivity::class.java).putExtra("extra_habit", habit)
        return Robolectric.buildActivity(HabitSettingsDetailActivity::class.java, intent).setup().get()
    }

    private fun openPicker(activity: HabitSettingsDetailActivity): NumberPicker {
        // Clicking the goal row opens the picker dialog, and idling lets it show before the latest
        // dialog is read.
        activity.binding.dialyGoalHolder.performClick()
        ShadowLooper.idleMainLooper()
        // unit_picker is looked up in the newest dialog, so the picker dialog must be the last one
        // opened.
        return ShadowDialog.getLatestDialog().findViewById(R.id.unit_picker)
    }

    @Test
    fun savesANewGoalAndDaysThatTheOverviewThenShows() {
        // Monday and Wednesday appear as day numbers 2 and 4 in the preferred days view, matching
        // the seeded days.
        val activity = start(Habit(2, HabitType.CARDIO, 30f, setOf(Habit.Day.MONDAY, Habit.Day.WEDNESDAY)))
        assertEquals("30 minutes", activity.binding.dailyGoalValue.text.toString())
        assertEquals(setOf(2, 4), activity.binding.preferredDays.selectedDays)

        // The value is an index into the labels. For cardio the labels run from 1 up in steps of
        // one, so index 44 shows 45, which matches the "45 minutes" below.
        openPicker(activity).value = 44
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.button_ok).performClick()
        assertEquals("45 minutes", activity.binding.dailyGoalValue.text.toString())
        // Day 7 replaces both earlier days, so the saved list below holds only 7.
        activity.binding.preferredDays.setSelectedDays(setOf(7))

        // The loop idles the main looper until isFinishing is true or 10 seconds pass, so queued
        // work started by finish gets to run.
        activity.finish()
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(activity.isFinishing)
        // single also checks that the save updated the one row instead of adding a second one.
        val saved = store.table("habits").single()
        assertEquals(45, (saved["daily_goal"] as Number).toInt())
        assertEquals(listOf(7), (saved["days"] as List<*>).map { (it as Number).toInt() })

        val overview = Robolectric.buildActivity(HabitsOverviewActivity::class.java).setup().get()
        // Reuses the deadline set above, so both waits together get at most 10 seconds.
        while (overview.binding.loader.visibility == View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        // The overview card showing the new goal confirms that the save reached the server.
        assertTrue(overview.binding.habitWidgetCard1.findViewsWithText("Cardio · goal 45"))
    }

    /**
     * Wraps View.findViewsWithText and is true when any view in the tree has the text. Android's
     * text match is case-insensitive and accepts a substring.
     */
    private fun View.findViewsWithText(text: String): Boolean =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    @Test
    fun eachTypesPickerKeepsItsBoundsAndOnlyStepsHidesTheDays() {
        // Each list holds the first label, the last label and the label count. Steps runs 1000 to
        // 50000 in 99 labels, which if evenly spaced are 500 apart, (50000 − 1000) / 98. Cardio
        // goes 1 to 300 and strength 1 to 99, both in steps of one.
        val bounds = mapOf(HabitType.STEPS to listOf("1000", "50000", "99"), HabitType.CARDIO to listOf("1", "300", "300"), HabitType.STRENGTH to listOf("1", "99", "99"))
        bounds.forEach { (type, expected) ->
            val activity = start(Habit(1, type, 10f, emptySet()))
            val labels = openPicker(activity).displayedValues
            // type.name as the assert message tells which habit type failed.
            assertEquals(type.name, expected, listOf(labels.first(), labels.last(), labels.size.toString()))
            // Only the steps type hides the preferred days.
            assertEquals(type.name, if (type == HabitType.STEPS) View.GONE else View.VISIBLE, activity.binding.preferredDays.visibility)
        }
    }
}
