/*
 * Drives the nutrition history and plan cards against a local backend that is seeded from a JSON
 * file, then checks what the cards show. setUp starts the server, points the API at it with
 * working credentials and turns both nutrition features on. Each test builds a card through
 * attached, which waits until the card has loaded or failed. Tests change the backend rows or the
 * credentials before building a card to reach the empty and failed states.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.view.NutritionHistoryCard
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.view.NutritionHistoryItemView
import velrato.android.virtuagym.presentation.widget.card.nutrition.plan.view.NutritionPlanCard
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NutritionCardsTest {

    private lateinit var server: BackendServer
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly seeded store, and the
     * rows that one test zeroes never reach another.
     */
    private val store = BackendStore().apply { loadSeed(File("stubs/backend-seed.json")) }

    @Before
    fun setUp() {
        // The server has to be running before its baseUrl is read on the next line.
        server = BackendServer(store).start()
        ApiSettings.setBaseUrl(ApplicationProvider.getApplicationContext(), server.baseUrl)
        ApiSettings.setCredentials("demo", "demo")
        // Both feature flags are written before any test builds a card.
        VelratoAppBase.prefs.putBoolean(ClubFeatures.FEATURE_PREFIX + "nutrition", true)
        VelratoAppBase.prefs.putBoolean(ClubFeatures.FEATURE_PREFIX + "nutrition_plan", true)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Builds a fresh activity, adds the view that make returns to its content frame and polls
     * until done holds. Each round idles the main looper and then sleeps 20 ms, so replies that
     * are not yet posted have time to arrive. 500 rounds cap the wait at about 10 s of sleep. If
     * done never holds, the card is returned anyway, and the test's asserts then report the
     * failure.
     */
    private fun <T : View> attached(make: (ProgressOverviewActivity) -> T, done: (T) -> Boolean): T {
        val activity = Robolectric.buildActivity(ProgressOverviewActivity::class.java).setup().get()
        val card = make(activity)
        activity.findViewById<FrameLayout>(android.R.id.content).addView(card)
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(card)) return card
            Thread.sleep(20)
        }
        return card
    }

    /**
     * The wait ends on success (at least one day column) or on a failed load (the no-internet text
     * is shown).
     */
    private fun historyCard() = attached({ NutritionHistoryCard(it, Robolectric.buildAttributeSet().build()) }) {
        it.binding.container.childCount > 0 || it.binding.noInternetText.visibility == View.VISIBLE
    }

    @Test
    fun historyCardShowsOneColumnADayAndLogFoodOpensTheFoodApp() {
        val card = historyCard()
        val days = (0 until card.binding.container.childCount).map { card.binding.container.getChildAt(it) as NutritionHistoryItemView }
        // One item view per day, in date order, with that day's calories from the seed file.
        assertEquals(listOf("2024-01-08" to 870, "2024-01-09" to 820, "2024-01-10" to 105), days.map { it.item.date to it.item.calories })
        assertEquals(View.GONE, card.binding.dataErrorText.visibility)
        assertEquals(View.GONE, card.binding.noInternetText.visibility)
        // single() fails if no view, or more than one, carries the "Log food" text.
        val logFood = ArrayList<View>().also { card.findViewsWithText(it, "Log food", View.FIND_VIEWS_WITH_TEXT) }.single()
        logFood.performClick()
        // The food app is not installed under Robolectric, so the click shows a dialog, and its OK
        // button leads to the store page.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_ok).performClick()
        val opened = shadowOf(card.context as android.app.Activity).nextStartedActivity
        assertEquals("market://details?id=velrato.android.food", opened.dataString)
    }

    @Test
    fun historyCardShowsTheEmptyAndTheErrorState() {
        // Zeroing calories and every macro on every food_instances row makes the history card show
        // its data error text.
        store.table("food_instances").forEach { it["calories"] = 0; it["protein"] = 0; it["carbs"] = 0; it["fat"] = 0 }
        assertEquals(View.VISIBLE, historyCard().binding.dataErrorText.visibility)

        // With a wrong password the request fails, so the card shows the no-internet text and adds
        // no day columns.
        ApiSettings.setCredentials("demo", "wrong")
        val failed = historyCard()
        assertEquals(View.VISIBLE, failed.binding.noInternetText.visibility)
        assertEquals(0, failed.binding.container.childCount)
    }

    @Test
    fun planCardShowsKcalMacrosAndGoal() {
        val card = attached({ NutritionPlanCard(it, Robolectric.buildAttributeSet().build()) }) {
            // The card counts as loaded once the daily kcal advice has text.
            it.findViewById<TextView>(velrato.android.virtuagym.pro.kaisacoaching.R.id.daily_advice_value).text.isNotEmpty()
        }
        fun text(id: Int) = card.findViewById<TextView>(id).text.toString()
        assertEquals("2150", text(velrato.android.virtuagym.pro.kaisacoaching.R.id.daily_advice_value))
        assertEquals(
            listOf("50%", "30%", "20%"),
            listOf(
                velrato.android.virtuagym.pro.kaisacoaching.R.id.carb_value,
                velrato.android.virtuagym.pro.kaisacoaching.R.id.fats_value,
                velrato.android.virtuagym.pro.kaisacoaching.R.id.protein_value
            ).map { text(it) }
        )
        // The goal weight and its date come from the seeded plan. The promotion block stays hidden
        // while the plan feature is on.
        assertEquals("Goal: 68.5 kg", text(velrato.android.virtuagym.pro.kaisacoaching.R.id.title))
        assertEquals("2024-06-30", text(velrato.android.virtuagym.pro.kaisacoaching.R.id.subtitle))
        assertEquals(View.GONE, card.findViewById<View>(velrato.android.virtuagym.pro.kaisacoaching.R.id.promotion_container).visibility)
    }
}
