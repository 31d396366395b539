/*
 * Drives the body metric selector screen through picking metrics, reordering the picked ones with
 * the drag helper, storing the choice on finish, and searching. Picked metrics sit at the top of
 * the adapter with the unpicked ones after them. Finishing writes the picked order to
 * SelectedMetricsStore in VelratoAppBase.prefs, where a new activity reads it back. While the
 * search list is open, finish returns to the selection list instead of closing the screen.
 */
package velrato.android.features.progress.presentation.screen.selector.view

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import velrato.android.common.VelratoAppBase
import velrato.android.features.progress.domain.bodymetric.BodyMetricType
import velrato.android.features.progress.domain.bodymetric.SelectedMetricsStore
import velrato.android.features.progress.presentation.screen.selector.model.BodyMetricsListItem

@RunWith(RobolectricTestRunner::class)
class ProgressMetricsSelectorActivityTest {

    /**
     * Pairs each adapter row's metric type with its picked flag, in display order.
     */
    private fun types(activity: ProgressMetricsSelectorActivity) =
        activity.adapter.items.map { (it as BodyMetricsListItem).type to it.isSelected }

    @Test
    fun storesAReorderedChoiceAndReadsItBack() {
        val activity = Robolectric.buildActivity(ProgressMetricsSelectorActivity::class.java).setup().get()
        val fat = activity.adapter.items.map { it as BodyMetricsListItem }.first { it.type == BodyMetricType.FAT }
        // On a fresh start weight is already picked, so picking fat places it second.
        activity.presenter.onMetricSelected(fat, true)
        assertEquals(listOf(BodyMetricType.WEIGHT to true, BodyMetricType.FAT to true), types(activity).take(2))
        // Moves fat from row 1 to row 0, and true means the move was allowed because both rows
        // hold picked metrics.
        assertTrue(BodyMetricsDragHelper(activity.adapter).move(1, 0))
        activity.finish()
        assertTrue(activity.isFinishing)
        // finish stored the new order, with fat before weight.
        assertEquals(listOf(BodyMetricType.FAT, BodyMetricType.WEIGHT), SelectedMetricsStore(VelratoAppBase.prefs).getSelected())

        val again = Robolectric.buildActivity(ProgressMetricsSelectorActivity::class.java).setup().get()
        // A new activity restores the stored order, and the first unpicked metric, muscle, follows
        // it.
        assertEquals(listOf(BodyMetricType.FAT to true, BodyMetricType.WEIGHT to true, BodyMetricType.MUSCLE to false),
            types(again).take(3))
    }

    @Test
    fun dragStopsAtTheUnpickedMetrics() {
        val activity = Robolectric.buildActivity(ProgressMetricsSelectorActivity::class.java).setup().get()
        // With only weight picked, moving it into row 1 would cross into the unpicked metrics, so
        // the helper refuses.
        assertEquals(false, BodyMetricsDragHelper(activity.adapter).move(0, 1))
    }

    @Test
    fun searchListsMatchingMetricsAndSaysWhenNoneMatch() {
        val activity = Robolectric.buildActivity(ProgressMetricsSelectorActivity::class.java).setup().get()
        activity.binding.fabSearch.performClick()
        assertEquals(View.VISIBLE, activity.binding.searchList.visibility)
        // Among the metric names, only muscle matches the query "mus".
        activity.presenter.onSearchTextChanged("mus")
        assertEquals(listOf(BodyMetricType.MUSCLE), activity.searchAdapter.items.map { (it as BodyMetricsListItem).type })
        activity.presenter.onSearchTextChanged("xyz")
        // A query with no match shows the no-content view.
        assertEquals(View.VISIBLE, activity.binding.noContent.visibility)
        // With search open, finish only closes the search and shows the selection list again, and
        // the activity keeps running.
        activity.finish()
        assertEquals(View.VISIBLE, activity.binding.selectList.visibility)
        assertEquals(false, activity.isFinishing)
    }
}
