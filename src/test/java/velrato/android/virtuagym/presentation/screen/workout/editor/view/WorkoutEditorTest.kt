/*
 * Runs the workout editor in Robolectric against a stub backend, with direct access to the store
 * so saved rows can be read back. setUp syncs the activity definitions first, so activity ids in
 * plans resolve to names. The helpers open the editor, list what the current day shows, fake a
 * result from the activity browser, and pick an entry from the day menu. One test builds a new
 * two-day plan, saves it, and reopens it. The other edits a seeded plan's days and checks the
 * saved day indexes.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import org.robolectric.shadows.ShadowDialog
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserActivity
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult
import velrato.android.virtuagym.presentation.screen.workout.editor.WorkoutEditorBus
import velrato.android.virtuagym.presentation.screen.workout.editor.model.LinkedActivitiesWorkoutEditorListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorActivityItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorConstructionParameters
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WorkoutEditorTest {

    private lateinit var server: BackendServer
    private lateinit var store: BackendStore
    private val app get() = ApplicationProvider.getApplicationContext<VelratoAppBase>()

    @Before
    fun setUp() {
        store = BackendStore().apply { loadSeed(File("stubs/backend-seed.json")) }
        server = BackendServer(store).start()
        ApiSettings.setBaseUrl(app, server.baseUrl)
        ApiSettings.setCredentials("demo", "demo")
        // Blocks until the definitions are stored, so activity names are ready before any editor
        // opens.
        app.component.activityDefinitionRepository().sync().toBlocking().value()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    /**
     * A null localId opens an empty editor with no construction parameters. Only a stored plan is
     * waited on, because only then do items arrive later.
     */
    private fun open(localId: Long?): WorkoutEditorActivity {
        val parameters = localId?.let { WorkoutEditorConstructionParameters(it, 0L, null, null) }
        val activity = Robolectric.buildActivity(WorkoutEditorActivity::class.java, WorkoutEditorActivity.newIntent(app, parameters))
            .setup().get()
        if (localId != null) waitFor { activity.items.isNotEmpty() }
        return activity
    }

    /**
     * Items in a linked group are joined with " + ". Any other item type gives an empty string, so
     * the list keeps one entry per row.
     */
    private fun WorkoutEditorActivity.names() = items.map {
        when (it) {
            is WorkoutEditorActivityItem -> it.name
            is LinkedActivitiesWorkoutEditorListItem -> it.activities.joinToString(" + ") { item -> item.name }
            else -> ""
        }
    }

    /**
     * Add activity must start the activity browser for a result. The reply is faked with the
     * chosen definition ids and delivered back as if the user had picked them.
     */
    private fun WorkoutEditorActivity.addActivities(vararg ids: Long) {
        findViewById<TextView>(R.id.add_activity).performClick()
        val started = shadowOf(this).nextStartedActivityForResult
        assertEquals(ActivityBrowserActivity::class.java.name, started.intent.component!!.className)
        val result = ActivityBrowserResult(selection = ActivityBrowserResult.Selection(ActivityFlowConfig.Builder().build(), ids.toList()))
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(ActivityBrowserActivity.EXTRA_RESULT, result))
    }

    /**
     * The option is the list position in the day menu dialog. The second test shows 0 duplicates
     * the current day and 1 deletes it.
     */
    private fun WorkoutEditorActivity.dayMenu(option: Int) {
        findViewById<TextView>(R.id.day_menu).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, option, 0)
    }

    @Test
    fun aPlanBuiltInTheEditorIsSavedAndReadBack() {
        val editor = open(null)
        editor.name = "Two day split"
        assertEquals(false, editor.findViewById<TextView>(R.id.image_query).isFocused)
        // Tapping the image label moves focus to the image query field.
        editor.findViewById<TextView>(R.id.image_label).performClick()
        assertEquals(true, editor.findViewById<TextView>(R.id.image_query).isFocused)
        editor.addActivities(1)
        // Adding a day also makes it the current one, so activities 3 and 6 go on the second day,
        // and the list shows only that day.
        WorkoutEditorBus.addDayClicks.onNext(null)
        assertEquals(2, editor.getDayCount())
        editor.addActivities(3, 6)
        assertEquals(listOf("Squat", "Deadlift"), editor.names())

        editor.findViewById<TextView>(R.id.save).performClick()
        waitFor { editor.isFinishing }

        val saved = store.table("plans").single { it["name"] == "Two day split" }
        // Two days with no names are stored as two empty strings.
        assertEquals(listOf("", ""), saved["day_names"])
        // Stored days start at 0: activity 1 is on day 0, and activities 3 and 6 are on day 1.
        assertEquals(listOf(1L to 0L, 3L to 1L, 6L to 1L), (saved["activities"] as List<*>).map {
            val activity = it as Map<*, *>
            (activity["activity_definition_id"] as Number).toLong() to (activity["day"] as Number).toLong()
        })

        // The reopened editor starts on the first day. Day item 2 then selects the second day, so
        // the day items count from 1 while the stored days count from 0.
        val reopened = open(editor.presenter.planDefinition.localId)
        assertEquals("Two day split", reopened.name)
        assertEquals(listOf("Push-up"), reopened.names())
        WorkoutEditorBus.dayClicks.onNext(WorkoutEditorDayListItem(2, false))
        assertEquals(listOf("Squat", "Deadlift"), reopened.names())
    }

    @Test
    fun aSeededPlanShowsLinkedActivitiesAndItsDaysAreDuplicatedAndDeleted() {
        // The sync returns how many plans it fetched. The seed has two.
        assertEquals(2, app.component.planDefinitionRepository().sync().toBlocking().value())
        val localId = app.component.planDefinitionRepository().findAll().toBlocking().value().first { it.name == "Full body starter" }.localId
        val editor = open(localId)
        assertEquals(listOf("Push-up + Bench press", "Dumbbell shoulder press"), editor.names())

        // Duplicating while on the first day appends a copy of it, so there are 3 days and the
        // third is named "Upper body". The current day stays the first, so the list is unchanged.
        editor.dayMenu(0)
        assertEquals(3, editor.getDayCount())
        assertEquals(listOf("Upper body", "Lower body", "Upper body"), editor.presenter.planDefinition.dayNames)
        assertEquals(listOf("Push-up + Bench press", "Dumbbell shoulder press"), editor.names())

        // Selecting day item 2, "Lower body", and deleting it leaves the original day and its
        // copy.
        WorkoutEditorBus.dayClicks.onNext(WorkoutEditorDayListItem(2, false))
        editor.dayMenu(1)
        assertEquals(listOf("Upper body", "Upper body"), editor.presenter.planDefinition.dayNames)

        editor.findViewById<TextView>(R.id.save).performClick()
        waitFor { editor.isFinishing }
        val days = (store.table("plans").single { it["name"] == "Full body starter" }["activities"] as List<*>)
            .map { ((it as Map<*, *>)["day"] as Number).toInt() }
        // Each of the two remaining days has three activities, since the linked pair counts as
        // two. That gives three rows at day 0 and three at day 1.
        assertEquals(listOf(0, 0, 0, 1, 1, 1), days)
    }
}
