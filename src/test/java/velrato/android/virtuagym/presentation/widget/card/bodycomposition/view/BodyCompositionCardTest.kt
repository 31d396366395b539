/*
 * Checks the body composition card on the progress overview screen, using a stub backend seeded
 * inline. The card is added to a live activity and loads its data, then the test polls until the
 * card becomes visible or the tries run out. One test checks the values shown, the chart and the
 * click target. The other checks that visibility depends on the club feature flag and on the
 * user's restricted and pro flags, which are read from the app's preferences.
 */
package velrato.android.virtuagym.presentation.widget.card.bodycomposition.view

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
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
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class BodyCompositionCardTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        val store = BackendStore()
        // Only the logged-in user 7 has matching rows. The weight row for user 8 must be ignored.
        // Fat has two rows, and the newer one, 24.5 at timestamp 200, must win over 25.0.
        store.loadSeed(
            """{"users": [{"id": 7, "username": "ann", "password": "secret"}],
              "body_metrics": [
                {"id": 1, "user_id": 7, "type": "weight", "value": 70.0, "timestamp": 100},
                {"id": 2, "user_id": 7, "type": "fat", "value": 25.0, "timestamp": 100},
                {"id": 3, "user_id": 7, "type": "fat", "value": 24.5, "timestamp": 200},
                {"id": 4, "user_id": 7, "type": "muscle_perc", "value": 35.0, "timestamp": 200},
                {"id": 5, "user_id": 7, "type": "bodywater", "value": 55.6, "timestamp": 200},
                {"id": 6, "user_id": 8, "type": "weight", "value": 99.0, "timestamp": 300}]}"""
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
     * Polls up to 250 times, about 5 seconds. It returns the card even if it never becomes
     * visible, so the hidden cases can assert GONE.
     */
    private fun attachedCard(): BodyCompositionCard {
        val activity = Robolectric.buildActivity(ProgressOverviewActivity::class.java).setup().get()
        val card = BodyCompositionCard(activity)
        activity.findViewById<FrameLayout>(android.R.id.content).addView(card)
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (card.visibility == View.VISIBLE) return card
            Thread.sleep(20)
        }
        return card
    }

    @Test
    fun showsTheNewestValuesWhenTheClubHasTheFeature() {
        VelratoAppBase.prefs.putBoolean(ClubFeatures.FEATURE_PREFIX + "body_composition", true)
        val card = attachedCard()
        assertEquals(View.VISIBLE, card.visibility)
        with(card.binding) {
            assertEquals(listOf("Fat", "Muscle", "Water"), listOf(bodymetric1, bodymetric2, bodymetric3).map { it.text.toString() })
            assertEquals(listOf("24.5%", "35%", "55.6%"), listOf(percentage1, percentage2, percentage3).map { it.text.toString() })
            // The water gauge rounds 55.6 to 56 but shows the weight, "70 kg", as its text, and
            // hides its percentage label.
            assertEquals(56, water.percent)
            assertEquals("70 kg", water.text)
            assertEquals(View.GONE, water.binding.percentageLabel.visibility)
            // The third slice is what is left over: 100 − 24.5 − 35 = 40.5. It is not the water
            // value.
            assertEquals(listOf(24.5f, 35f, 40.5f), chart.data!!.dataSet.entries.map { it.value })
        }

        card.performClickOnCard()
        // The card was built with the activity, so its context is the activity that starts the
        // next screen.
        val started = shadowOf(card.context as ProgressOverviewActivity).nextStartedActivity
        assertEquals(ProgressOverviewActivity::class.java.name, started.component!!.className)
        assertEquals(true, started.getBooleanExtra(ProgressOverviewActivity.EXTRA_SHOW_BODY_COMPOSITION_ON_START, false))
    }

    @Test
    fun staysHiddenWithoutTheFeatureAndForRestrictedNonProUsers() {
        // No flags are set in this test yet, so the card stays hidden. The flags set below stay in
        // preferences for the later calls.
        assertEquals(View.GONE, attachedCard().visibility)
        VelratoAppBase.prefs.putBoolean(ClubFeatures.FEATURE_PREFIX + "body_composition", true)
        VelratoAppBase.prefs.putBoolean(UserDetails.IS_RESTRICTED, true)
        // The feature alone is not enough for a restricted user. Adding the pro flag makes the
        // card visible.
        assertEquals(View.GONE, attachedCard().visibility)
        VelratoAppBase.prefs.putBoolean(UserDetails.IS_PRO, true)
        assertEquals(View.VISIBLE, attachedCard().visibility)
    }

    private fun BodyCompositionCard.performClickOnCard() {
        findViewById<View>(velrato.android.virtuagym.pro.kaisacoaching.R.id.card).performClick()
    }

}
