/*
 * Loads the diary screen against the seed-file backend, waits until its adapter has items, then
 * forces a layout so the sticky header can be worked out. The first test checks the adapter order:
 * each seeded day's header followed by its trainings, then today's header with an empty item. It
 * also checks that the sticky header pins the first seeded day. The second test checks that the
 * today button moves the selected day to today, that the second training row opens details for
 * training 2, and that the empty row opens the activity browser.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.data.unit.Timestamp
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserActivity
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.presentation.screen.diary.overview.presenter.DiaryPresenter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayEmptyItem
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayHeaderItem
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryTrainingItem
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DiaryActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer(BackendStore().apply { loadSeed(File("stubs/backend-seed.json")) }).start()
        ApiSettings.setBaseUrl(ApplicationProvider.getApplicationContext<VelratoAppBase>(), server.baseUrl)
        ApiSettings.setCredentials("demo", "demo")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun start(): DiaryActivity {
        val activity = Robolectric.buildActivity(DiaryActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls with 20 ms sleeps and looper runs for up to 10 s of wall-clock time.
        while (activity.adapter.items.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // measure(0, 0) passes UNSPECIFIED specs. The layout then gives the list 1080 by 10,000
        // pixels, so rows are laid out and a top visible row exists for the sticky header.
        activity.binding.recyclerView.measure(0, 0)
        activity.binding.recyclerView.layout(0, 0, 1080, 10_000)
        return activity
    }

    /**
     * Converts a raw time into the day start the presenter uses, so expected headers compare equal
     * to the adapter's.
     */
    private fun day(time: Long) = DiaryPresenter.startOfDay(Timestamp(time))

    @Test
    fun listsTheSeededDaysUnderTheirHeadersWithTheFirstDayPinned() {
        val activity = start()
        val today = DiaryPresenter.startOfDay(Timestamp.now())
        val items = activity.adapter.items
        assertEquals(
            listOf(
                DiaryDayHeaderItem(day(1699869600)), "Upper body", "Evening run",
                DiaryDayHeaderItem(day(1700128800)), "Leg day",
                DiaryDayHeaderItem(today), DiaryDayEmptyItem(today),
            ),
            items.map { (it as? DiaryTrainingItem)?.training?.name ?: it },
        )
        // Called directly because no scroll happens in the test.
        activity.updateStickyHeader()
        assertEquals(day(1699869600), activity.presenter.visibleDay)
        assertEquals(day(1699869600).dayOfMonth().toString(), activity.binding.stickyHeader.numberOfMonth.text.toString())
    }

    @Test
    fun todaySelectsTodayAndRowTapsOpenTheirScreens() {
        val activity = start()
        // A seeded day is selected first, so the today button's effect can be seen.
        activity.presenter.selectedDay = Timestamp(1700128800)
        activity.binding.todayButton.performClick()
        assertEquals(DiaryPresenter.startOfDay(Timestamp.now()), DiaryPresenter.startOfDay(activity.presenter.selectedDay))

        // Index 1 of the training rows is "Evening run", the seeded training with id 2.
        activity.presenter.onTrainingClicked(activity.adapter.items.filterIsInstance<DiaryTrainingItem>()[1])
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(TrainingDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(2L, details.getLongExtra(TrainingDetailsActivity.EXTRA_TRAINING_ID, 0L))

        // single() holds because only today has no trainings.
        activity.onEmptyItemClicked(activity.adapter.items.filterIsInstance<DiaryDayEmptyItem>().single())
        assertEquals(ActivityBrowserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
