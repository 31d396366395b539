/*
 * Drives the activity browser screen under Robolectric against a local stub backend seeded from a
 * JSON file, so the presenter's definitions come from real HTTP replies. Each test opens the
 * screen through start, which polls the main looper until definitions arrive. It then acts through
 * the search field, the presenter, row taps or the equipment sheet, and reads back the names list
 * or the result intent. The editable flag and the optional targets array decide which result type
 * a tap hands back.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.view

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.common.presentation.screen.equipmentfilter.view.FilterEquipmentBottomSheetFragment
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolder
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ActivityBrowserTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // The server must be running and its base URL stored before any activity is built, because
        // the screen asks for its definitions as soon as setup runs; tearDown stops it after each
        // test.
        server = BackendServer(BackendStore().apply { loadSeed(File("stubs/backend-seed.json")) }).start()
        ApiSettings.setBaseUrl(ApplicationProvider.getApplicationContext<VelratoAppBase>(), server.baseUrl)
        ApiSettings.setCredentials("demo", "demo")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Returns once the presenter has definitions or after 10 seconds, whichever comes first; on
     * timeout it returns without failing, so a later assertion reports the problem instead.
     */
    private fun start(editable: Boolean, targets: LongArray? = null): ActivityController<ActivityBrowserActivity> {
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        val intent = ActivityBrowserActivity.newIntent(app, ActivityFlowConfig.Builder().build(), editable, targets)
        val controller = Robolectric.buildActivity(ActivityBrowserActivity::class.java, intent).setup()
        val deadline = System.currentTimeMillis() + 10_000
        // The backend replies on another thread, so the loop alternates a 20 ms sleep with
        // draining the main looper, where the reply callbacks are delivered.
        while (controller.get().presenter.definitions.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        return controller
    }

    private fun ActivityBrowserActivity.rows(): List<ActivityListItemViewHolder> {
        val list = findViewById<RecyclerView>(R.id.activity_list)
        // Robolectric does not lay out views on its own; measuring and laying out over a 10,000 px
        // tall area makes the RecyclerView bind rows so they exist as children.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 10_000)
        // Only attached children are returned, in layout order, so index 0 is the first shown
        // definition.
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as ActivityListItemViewHolder }
    }

    /**
     * Calls the row's click listener with its bound item directly instead of dispatching a touch;
     * both must be non-null, which holds only once the row is bound.
     */
    private fun ActivityListItemViewHolder.tap() = onItemClickedListener!!.onItemClicked(item!!)

    private fun ActivityBrowserActivity.names() = presenter.definitions.map { it.name }

    /**
     * Reads the intent passed to setResult; the cast fails if no result has been set yet.
     */
    private fun ActivityBrowserActivity.result() =
        shadowOf(this).resultIntent.getSerializableExtra(ActivityBrowserActivity.EXTRA_RESULT) as ActivityBrowserResult

    @Test
    fun searchAndFiltersNarrowTheListAndATapReturnsTheActivity() {
        val activity = start(editable = true).get()
        assertEquals("11 activities", activity.findViewById<TextView>(R.id.result_count).text.toString())
        activity.findViewById<TextView>(R.id.search_query).text = "press"
        assertEquals(listOf("Bench press", "Dumbbell shoulder press"), activity.names())
        // Clearing the query before filtering keeps the difficulty check independent of the search
        // text.
        activity.findViewById<TextView>(R.id.search_query).text = ""

        activity.presenter.onDifficultyFilterClicked()
        // After the ADVANCED option only one definition remains, so single() below fails if the
        // filter lets more through.
        activity.presenter.onFilterOptionSelected(velrato.android.common.presentation.widget.filterbottomsheet
            .BottomSheetFilterOptionItem("ADVANCED", "Advanced"))
        assertEquals(listOf("Deadlift"), activity.names())

        activity.rows().single().tap()
        val result = activity.result()
        assertEquals(ActivityBrowserResult.Type.SINGLE_ACTIVITY, result.resolveType())
        // The tapped Deadlift row must come back with definition id 6 from the seed, and the
        // screen finishes itself.
        assertEquals(6L, result.editableData!!.activity.activityDefinitionId)
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun theEquipmentSheetSelectionReachesTheFilter() {
        val activity = start(editable = true).get()
        activity.presenter.onEquipmentFilterClicked()
        // The sheet is added through a fragment transaction, so the looper must run before
        // findFragmentByTag can return it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag(FilterEquipmentBottomSheetFragment.TAG)
            as FilterEquipmentBottomSheetFragment
        val grid = sheet.view as RecyclerView
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 10_000)
        assertEquals(3, (grid.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)
        val barbell = sheet.adapter.items.first { it.key == "barbell" }
        sheet.onItemClicked(barbell)
        sheet.onItemClicked(sheet.adapter.items.first { it.key == "kettlebell" })
        // Selections are expected in the order they were clicked.
        assertEquals(listOf("barbell", "kettlebell"), sheet.setup.getSelectedItems().map { it.key })
        assertEquals(activity.getString(R.string.show_results), sheet.positiveButton.text.toString())
        sheet.positiveButton.performClick()
        // The list changes only when the positive button is clicked, not on each selection.
        assertEquals(listOf("Bench press", "Deadlift", "Kettlebell swing", "Squat"), activity.names())
    }

    @Test
    fun multiSelectAndMassAssignHandBackTheirResults() {
        // With editable false a tap toggles a row's selection instead of finishing the screen.
        val multi = start(editable = false).get()
        val rows = multi.rows()
        // Trace: taps on rows 0, 2, 0, 1 select 0, add 2, deselect 0, add 1, leaving [2, 1]; the
        // button reads 2 and the result ids keep that tap order.
        rows[0].tap()
        rows[2].tap()
        rows[0].tap()
        rows[1].tap()
        assertEquals("Add 2 activities", multi.findViewById<TextView>(R.id.confirm_button).text.toString())
        multi.findViewById<TextView>(R.id.confirm_button).performClick()
        val selection = multi.result().selection!!
        assertEquals(listOf(multi.presenter.definitions[2].id, multi.presenter.definitions[1].id), selection.activityIds)
        assertEquals(ActivityBrowserResult.Type.MULTI_SELECT, multi.result().resolveType())

        // A second screen; targets together with editable true turn a single tap into a
        // mass-assign result carrying those ids.
        val massAssign = start(editable = true, targets = longArrayOf(41L, 42L)).get()
        massAssign.rows()[0].tap()
        assertEquals(ActivityBrowserResult.Type.SINGLE_ACTIVITY_MASS_ASSIGN, massAssign.result().resolveType())
        assertEquals(listOf(41L, 42L), massAssign.result().editableData!!.activity.massAssignTargets)
    }
}
