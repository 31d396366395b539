/*
 * Drives the progress overview screen and its body composition page under Robolectric against a
 * stub backend. The backend is seeded for user 7 with two weight readings and two fat readings at
 * two timestamps, plus one body-water reading and one height reading. Network responses arrive off
 * the main thread, so the UI tests poll with await until a read returns non-null. The last test
 * only checks which messages end up in the log under the Velrato tag.
 */
package velrato.android.virtuagym.presentation.screen.progress.overview.view

import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import velrato.android.common.domain.UserDetails
import velrato.android.features.progress.domain.bmi.BmiInteractor
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.features.progress.domain.bodymetric.BodyMetricType
import velrato.android.features.progress.domain.bodymetric.SelectedMetricsStore
import velrato.android.features.progress.presentation.widget.progresscard.ProgressCard
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.BodyCompositionFragment
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class ProgressOverviewActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        val store = BackendStore()
        store.loadSeed(
            """{"users": [{"id": 7, "username": "ann", "password": "secret"}],
              "body_metrics": [
                {"id": 1, "user_id": 7, "type": "weight", "value": 72.0, "timestamp": 1700000000},
                {"id": 2, "user_id": 7, "type": "weight", "value": 70.5, "timestamp": 1700604800},
                {"id": 3, "user_id": 7, "type": "fat", "value": 25.0, "timestamp": 1700000000},
                {"id": 4, "user_id": 7, "type": "fat", "value": 26.0, "timestamp": 1700604800},
                {"id": 5, "user_id": 7, "type": "bodywater", "value": 55.0, "timestamp": 1700604800},
                {"id": 6, "user_id": 7, "type": "height", "value": 170.0, "timestamp": 1700000000}]}"""
        )
        server = BackendServer(store).start()
        val app = ApplicationProvider.getApplicationContext<VelratoAppBase>()
        ApiSettings.setBaseUrl(app, server.baseUrl)
        ApiSettings.setCredentials("ann", "secret")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Runs up to 500 rounds, each running queued main-thread work, trying the read, then sleeping
     * 20 ms, so it waits at least about 10 s. On timeout it returns null instead of throwing, so
     * callers fail later on a !! or an assertion.
     */
    private fun <T> await(read: () -> T?): T? {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun progressCardsShowValueDeltaAndProLabelOfThePickedMetricsAndTheBmiOfWeightAndHeight() {
        // Choosing FAT then WEIGHT fixes which cards appear and in what order, which is why child
        // 0 is read as fat and child 1 as weight.
        SelectedMetricsStore(VelratoAppBase.prefs).setSelected(listOf(BodyMetricType.FAT, BodyMetricType.WEIGHT))
        val activity = Robolectric.buildActivity(ProgressOverviewActivity::class.java).setup().get()
        val cards = activity.findViewById<android.widget.LinearLayout>(R.id.progress_cards)
        // The returned value is ignored; this only waits until both cards have been added.
        await { cards.childCount.takeIf { it == 2 } }
        val fat = (cards.getChildAt(0) as ProgressCard).binding
        val weight = (cards.getChildAt(1) as ProgressCard).binding
        assertEquals("Fat", fat.metricType.text.toString())
        assertEquals("26%", fat.currentMetricValue.text.toString())
        // The delta is the later reading minus the earlier one: 26 - 25 gives +1% here, and for
        // weight 70.5 - 72 gives -1.5 kg.
        assertEquals("+1%", fat.deltaValue.text.toString())
        assertEquals(android.view.View.VISIBLE, fat.proLabel.visibility)
        assertEquals("70.5 kg", weight.currentMetricValue.text.toString())
        assertEquals("-1.5 kg", weight.deltaValue.text.toString())
        // A decrease shows the delta arrow turned by 180 degrees. The fat card carries a visible
        // pro label while the weight card's label is gone.
        assertEquals(180f, weight.deltaIcon.rotation)
        assertEquals(android.view.View.GONE, weight.proLabel.visibility)
        // The chart holds the weight readings in time order, with the older 72 first.
        assertEquals(listOf(72f, 70.5f), weight.chart.dataSet!!.entries.map { it.y })
        // Weight and height are read back from the stored user details. 70.5 kg divided by 1.70 m
        // squared is 70.5 / 2.89 ≈ 24.39, which is within 0.05 of 24.4, so the latest weight and
        // the height must both have been stored.
        assertEquals(24.4, BmiInteractor().getBmiInfo(UserDetails(VelratoAppBase.prefs).weight(), UserDetails(VelratoAppBase.prefs).height()).value.toDouble(), 0.05)
    }

    @Test
    fun bodyCompositionCardOpensTheBodyCompositionPageWhichGraphsTheTappedMetric() {
        // This extra makes the activity open on the body composition page, which the later
        // assertion finds at pager item 1.
        val intent = android.content.Intent(ApplicationProvider.getApplicationContext(), ProgressOverviewActivity::class.java)
            .putExtra(ProgressOverviewActivity.EXTRA_SHOW_BODY_COMPOSITION_ON_START, true)
        val activity = Robolectric.buildActivity(ProgressOverviewActivity::class.java, intent).setup().get()
        // Waits until the fragment exists and its weight text is filled in, which shows its data
        // has loaded.
        val fragment = await {
            activity.supportFragmentManager.fragments.filterIsInstance<BodyCompositionFragment>().firstOrNull()
                ?.takeIf { it.requireView().findViewById<TextView>(R.id.body_composition_weight).text.isNotEmpty() }
        }!!
        assertEquals(1, activity.binding.viewPager.currentItem)
        val view = fragment.requireView()
        assertEquals("70.5 kg", view.findViewById<TextView>(R.id.body_composition_weight).text.toString())
        val graph = view.findViewById<velrato.android.features.progress.presentation.screen.detail.view.graph.ProgressTrackerLineGraph>(R.id.metric_graph)
        assertEquals(listOf(72f, 70.5f), graph.dataSet!!.entries.map { it.y })
        val list = view.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)
        // Robolectric does not lay out views on its own, so measuring and laying out the
        // RecyclerView is what creates its row children to search and click.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val fat = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text.toString() == "Fat" }
        // Tapping the Fat row switches the graph from the weight readings to the fat readings 25
        // and 26.
        fat.performClick()
        assertEquals(listOf(25f, 26f), graph.dataSet!!.entries.map { it.y })
        // The fill baseline sits at 25, the lower of the two fat values.
        assertEquals(25f, graph.dataSet!!.fillFormatter!!.getFillLinePosition(graph.dataSet!!, graph))
    }

    @Test
    fun smartScaleMessagesReachTheLogExceptTheDroppedVariants() {
        // Clears earlier log entries so that only lines written in this test are counted.
        org.robolectric.shadows.ShadowLog.clear()
        androidx.camera.core.internal.MultiDispatchListener(1).y("scale connected")
        androidx.camera.core.internal.MultiDispatchListener(4).y("scale noise")
        val logged = org.robolectric.shadows.ShadowLog.getLogsForTag("Velrato").map { it.msg }
        assertEquals(listOf("scale connected"), logged)
    }
}
