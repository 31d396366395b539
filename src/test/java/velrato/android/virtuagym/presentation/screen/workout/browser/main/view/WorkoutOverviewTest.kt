/*
 * Runs the workout screens in Robolectric against a local stub backend seeded from a JSON file.
 * Before each test, setUp starts the server and points the app's API settings and credentials at
 * it, and tearDown stops it. Network results arrive on the main looper, so the tests poll with
 * waitFor until the screen has its data. The tests check three things: the overview's search
 * filter and its two ways into the editor, the detail screen loading a plan and copying it into a
 * custom plan, and the history screen's browse button.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.view

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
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
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus
import velrato.android.virtuagym.presentation.screen.workout.detail.view.WorkoutDetailActivity
import velrato.android.virtuagym.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorConstructionParameters
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorActivity
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryActivity
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WorkoutOverviewTest {

    private lateinit var server: BackendServer
    /**
     * A getter rather than a stored field, so each use reads the application context Robolectric
     * has set up for the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<VelratoAppBase>()

    @Before
    fun setUp() {
        // A fresh store is loaded from the seed file for each test, so changes made by one test
        // don't carry into the next.
        server = BackendServer(BackendStore().apply { loadSeed(File("stubs/backend-seed.json")) }).start()
        ApiSettings.setBaseUrl(app, server.baseUrl)
        ApiSettings.setCredentials("demo", "demo")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Polls for up to 10 seconds. Every 20 ms it runs the tasks queued on the main looper, so
     * callbacks posted there can update the screen. It then asserts the condition once more, so a
     * timeout fails the test instead of returning quietly.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    @Test
    fun searchNarrowsTheWorkoutsAndCreateOrAPreviewOpensTheEditor() {
        val overview = Robolectric.buildActivity(
            WorkoutOverviewActivity::class.java, WorkoutOverviewActivity.newIntent(app, null, Timestamp.now())
        ).setup().get()
        // The seed gives the overview two workouts. The next assertion shows they come back sorted
        // by name.
        waitFor { overview.workouts.size == 2 }
        assertEquals(listOf("Cardio week", "Full body starter"), overview.workouts.map { it.name })

        // Setting the text filters the list at once, with no waiting. The search ignores case:
        // "CARDIO" still matches "Cardio week", and "yoga" matches nothing.
        overview.binding.searchField.setText("CARDIO")
        assertEquals(listOf("Cardio week"), overview.workouts.map { it.name })
        overview.binding.searchField.setText("yoga")
        assertEquals(emptyList<String>(), overview.workouts.map { it.name })

        // Creating with a null item starts the editor without construction parameters.
        // nextStartedActivity removes the intent it returns from Robolectric's queue, so the later
        // checks only see later intents.
        WorkoutBus.sOnCreateWorkoutClicked.onNext(null)
        assertEquals(null, shadowOf(overview).nextStartedActivity.getSerializableExtra(WorkoutEditorActivity.EXTRA_PARAMETERS))
        // Clearing the search brings back both workouts, so index 1 is again "Full body starter"
        // before its click is sent.
        overview.binding.searchField.setText("")
        WorkoutBus.sOnWorkoutListItemClicked.onNext(overview.workouts[1])
        val parameters = shadowOf(overview).nextStartedActivity
            .getSerializableExtra(WorkoutEditorActivity.EXTRA_PARAMETERS) as WorkoutEditorConstructionParameters
        assertEquals(overview.workouts[1].localId, parameters.planDefinitionLocalId)
    }

    @Test
    fun theDetailLoadsThePlanNotYetStoredShowsItInTheHeaderTabsAndMakesACustomPlanOfIt() {
        val detail = Robolectric.buildActivity(
            WorkoutDetailActivity::class.java, WorkoutDetailActivity.newIntent(app, 1L, Timestamp.now(), null)
        ).setup().get()
        // The detail screen is opened for plan id 1, which the app has not stored locally yet. A
        // non-null header shows the fetch has finished.
        waitFor { detail.header != null }
        val list = detail.findViewById<RecyclerView>(velrato.android.virtuagym.pro.kaisacoaching.R.id.list)
        // Robolectric does no real layout pass. Measuring and laying out by hand makes the
        // RecyclerView create its first child, the header row.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        val holder = list.getChildViewHolder(list.getChildAt(0)) as WorkoutDetailHeaderItemDelegateAdapter.ViewHolder
        assertEquals("Full body starter", holder.binding.name.text.toString())
        // The second tab page is built from the plan's goal, difficulty and length, one per line.
        assertEquals(listOf("Two days to start with weights", "Goal: Get fit\nDifficulty: Beginner\n4 weeks"), holder.tabAdapter.pages)

        detail.findViewById<android.view.View>(velrato.android.virtuagym.pro.kaisacoaching.R.id.make_custom_plan).performClick()
        // Making the custom plan finishes the detail screen. Waiting for that ensures both
        // follow-up intents have been started.
        waitFor { detail.isFinishing }
        // Intents come out of the queue in the order they were started. The first carries the
        // custom-plan message, and the second has message 0.
        val workout = shadowOf(detail).nextStartedActivity
        val plan = shadowOf(detail).nextStartedActivity
        val copyId = plan.getLongExtra(WorkoutDetailActivity.EXTRA_PLAN_ID, 0L)
        // The copy gets a new id, above the source plan's id of 1. Both started screens must point
        // at that copy.
        assertTrue(copyId > 1L)
        assertEquals(copyId, workout.getLongExtra(WorkoutDetailActivity.EXTRA_PLAN_ID, 0L))
        assertEquals(0, plan.getIntExtra(WorkoutDetailActivity.EXTRA_MESSAGE_RES_ID, -1))
        assertEquals(velrato.android.virtuagym.pro.kaisacoaching.R.string.workout_available_custom_plan, workout.getIntExtra(WorkoutDetailActivity.EXTRA_MESSAGE_RES_ID, 0))
    }

    @Test
    fun theHistorysBrowseButtonOpensTheOverview() {
        val history = Robolectric.buildActivity(WorkoutHistoryActivity::class.java).setup().get()
        history.findViewById<android.view.View>(R.id.browse_workouts).performClick()
        // Only the target class is checked. The overview is started with no extras that this test
        // looks at.
        assertEquals(WorkoutOverviewActivity::class.java.name, shadowOf(history).nextStartedActivity.component!!.className)
    }
}
