/*
 * Opens the habits overview screen against an in-process backend. Each test seeds two habits for
 * user 7, one habit for another user, and today's progress of 9500 on the steps habit. The tests
 * wait for the loader to hide, then read week labels, card visibility and day texts from the
 * binding. They also move between weeks, open the settings screen, and pick a day that the
 * activity returns as its result. setUp points ApiSettings at the fresh server before any activity
 * is built, and tearDown stops it.
 */
package velrato.android.features.habits.presentation.screen.history.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class HabitsOverviewActivityTest {

    private lateinit var store: BackendStore
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // The progress row is stamped with the current time, so it falls inside the week the
        // screen opens on.
        val now = Timestamp.now().getValue()
        store = BackendStore()
        // Habit 3 belongs to user 8, so only two cards are expected for the signed-in user 7.
        store.loadSeed(
            """{"users": [{"id": 7, "username": "ann", "password": "secret"}],
              "habits": [{"id": 1, "user_id": 7, "type": "steps", "daily_goal": 8000, "days": [1, 2, 3, 4, 5, 6, 7]},
                         {"id": 2, "user_id": 7, "type": "cardio", "daily_goal": 30, "days": [2, 4]},
                         {"id": 3, "user_id": 8, "type": "strength", "daily_goal": 10, "days": [3]}],
              "habit_progress": [{"habit_id": 1, "date": $now, "value": 9500}]}"""
        )
        server = BackendServer(store).start()
        ApiSettings.setBaseUrl(ApplicationProvider.getApplicationContext<VelratoAppBase>(), server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Idles the main looper every 10 ms until the loader stops being visible or 10 seconds pass.
     * On timeout it returns anyway, and the asserts that follow then fail.
     */
    private fun loaded(activity: HabitsOverviewActivity): HabitsOverviewActivity {
        val end = System.currentTimeMillis() + 10_000
        do {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        } while (activity.binding.loader.visibility == View.VISIBLE && System.currentTimeMillis() < end)
        return activity
    }

    private fun dayTexts(card: View): List<String> {
        // The second child of a card holds one TextView per day, and both this helper and the day
        // tap further down rely on that index.
        val days = (card as ViewGroup).getChildAt(1) as ViewGroup
        return (0 until days.childCount).map { (days.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun showsTheUsersHabitsForAWeekMovesWeeksAndReturnsAPickedDay() {
        val activity = loaded(Robolectric.buildActivity(HabitsOverviewActivity::class.java).setup().get())
        val binding = activity.binding
        assertEquals("This week", binding.weekInformation.text.toString())
        // The two habits of user 7 fill cards 1 and 2, and card 3 is gone.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(binding.habitWidgetCard1, binding.habitWidgetCard2, binding.habitWidgetCard3).map { it.visibility })
        // The value is formatted with a grouping separator, so 9500 appears as "9,500" at the end
        // of that day's text.
        assertTrue(dayTexts(binding.habitWidgetCard1).any { it.endsWith("9,500") })

        binding.nextDateButton.performClick()
        loaded(activity)
        assertEquals("Next week", binding.weekInformation.text.toString())
        // The next week has no progress, so no day of the steps card shows the value.
        assertTrue(dayTexts(binding.habitWidgetCard1).none { it.endsWith("9,500") })
        // Called on the presenter directly rather than through a view click.
        activity.presenter.onTodayClicked()
        loaded(activity)
        assertEquals("This week", binding.weekInformation.text.toString())

        binding.editButton.performClick()
        assertEquals(HabitSettingsDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        (binding.habitWidgetCard2.getChildAt(1) as ViewGroup).getChildAt(0).performClick()
        // The tap above on the first day of the cardio card finishes the activity with RESULT_OK
        // and that day's timestamp.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val day = shadowOf(activity).resultIntent.getSerializableExtra("extra_timestamp") as Timestamp
        // The first day shown is the start of the current week, so the returned timestamp equals
        // Timestamp.now().startOfWeek().
        assertEquals(Timestamp.now().startOfWeek(), day)
    }

    @Test
    fun showsTheEmptyStateWithoutHabits() {
        // The server shares this store, so emptying the table before the activity loads leaves the
        // user with no habits.
        store.table("habits").clear()
        val binding = loaded(Robolectric.buildActivity(HabitsOverviewActivity::class.java).setup().get()).binding
        assertEquals(View.VISIBLE, binding.noContentView.visibility)
        assertEquals(View.GONE, binding.scrollView.visibility)
        assertEquals(View.GONE, binding.editButton.visibility)
    }
}
