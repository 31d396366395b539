/*
 * Tests the training summary screen against a stub backend loaded from the shared seed file and
 * signed in as demo. It covers the summary rows and muscle overview of training 3, the overview
 * option for a training without primary muscles, the heart rate monitor link, and the celebration
 * sound. start waits up to 10 s for the summary items while polling the main looper. Sound effects
 * are off from setUp and turned on only in the test that checks playback.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.view

import android.content.Intent
import android.os.Looper
import android.view.View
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
import velrato.android.ui.activity.presentation.screen.training.summary.model.TrainingSummaryOption
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TrainingSummaryActivityTest {

    private lateinit var server: BackendServer
    /**
     * Built per test instance, and JUnit creates a new instance for each test, so edits to the
     * store in one test do not carry into the next.
     */
    private val store = BackendStore().apply { loadSeed(File("stubs/backend-seed.json")) }

    @Before
    fun setUp() {
        // Off by default here; the playback test turns the setting on before it starts the
        // activity.
        VelratoAppBase.prefs.putBoolean("sound.effects", false)
        server = BackendServer(store).start()
        ApiSettings.setBaseUrl(ApplicationProvider.getApplicationContext<VelratoAppBase>(), server.baseUrl)
        ApiSettings.setCredentials("demo", "demo")
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Returns even if the items are still empty after 10 s, leaving the assertions to report it.
     */
    private fun start(trainingId: Long): TrainingSummaryActivity {
        val intent = TrainingSummaryActivity.newIntent(ApplicationProvider.getApplicationContext(), trainingId)
        val activity = Robolectric.buildActivity(TrainingSummaryActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.summaryItems.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    /**
     * Collects the checked states of the muscle overview rows; an empty list means the option is
     * absent.
     */
    private fun TrainingSummaryActivity.muscleOverviewChecked() =
        summaryItems.filter { it.option == TrainingSummaryOption.MUSCLE_OVERVIEW }.map { it.isChecked }

    @Test
    fun theMuscleSwitchesToggleTheOverviewOptionAndTheSecondaryMuscles() {
        val activity = start(3L)
        // Training 3 shows three rows in this order, and the muscle overview row has an empty
        // value.
        assertEquals(listOf("Duration" to "50", "Calories" to "410", "Muscle overview" to ""), activity.summaryItems.map { it.title to it.value })
        assertEquals(listOf(true), activity.muscleOverviewChecked())
        assertEquals(listOf("legs"), activity.binding.muscleView.primaryMuscles)
        assertEquals(emptyList<String>(), activity.binding.muscleView.secondaryMuscles)

        // Clicking the label toggles its switch, which adds the training's secondary muscles to
        // the view.
        activity.binding.secondaryMusclesLabel.performClick()
        assertEquals(true, activity.binding.secondaryMusclesSwitch.isChecked)
        assertEquals(listOf("lower back", "core"), activity.binding.muscleView.secondaryMuscles)

        // The overview label, the switch itself and the container of the third row all toggle the
        // same option, and the muscle view's visibility follows it.
        activity.binding.muscleOverviewLabel.performClick()
        assertEquals(listOf(false), activity.muscleOverviewChecked())
        assertEquals(View.GONE, activity.binding.muscleView.visibility)
        activity.binding.muscleOverviewSwitch.isChecked = true
        assertEquals(listOf(true), activity.muscleOverviewChecked())
        assertEquals(View.VISIBLE, activity.binding.muscleView.visibility)
        activity.binding.summaryList.getChildAt(2).findViewById<View>(R.id.option_container).performClick()
        assertEquals(listOf(false), activity.muscleOverviewChecked())
    }

    @Test
    fun aTrainingWithoutMusclesGetsTheOverviewOptionWhenSwitchedOn() {
        // The lookup accepts id 1 whether it is stored as a Long or an Int. The edit is made
        // before start, so the first load sees training 1 with no primary muscles.
        synchronized(store) { store.table("diary_trainings").first { it["id"] == 1L || it["id"] == 1 }["primary_muscles"] = emptyList<String>() }
        val activity = start(1L)
        // Without primary muscles the option is absent at first and the muscle view is hidden;
        // switching it on adds the option as checked.
        assertEquals(emptyList<Boolean>(), activity.muscleOverviewChecked())
        assertEquals(View.GONE, activity.binding.muscleView.visibility)
        activity.binding.muscleOverviewLabel.performClick()
        assertEquals(listOf(true), activity.muscleOverviewChecked())
        assertEquals(View.VISIBLE, activity.binding.muscleView.visibility)
    }

    @Test
    fun theHeartRateMonitorLinkOpensItsPage() {
        val activity = start(2L)
        activity.binding.workoutCompleted.heartRateMonitorLink.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The link fires a VIEW intent whose data is the URL from the string resource.
        assertEquals(activity.getString(R.string.neo_health_heart_rate_monitors_url), opened.dataString)
    }

    @Test
    fun theCelebrationPlaysTheOrchestraEffectWhenSoundEffectsAreOn() {
        // Must be set before start, because the celebration reads this setting when it plays.
        VelratoAppBase.prefs.putBoolean("sound.effects", true)
        val player = start(3L).activityAudioPlayer.effectsPlayer
        // Advances the main looper by 100 ms per round, for up to 250 rounds, so the player can
        // reach STATE_ENDED. The assertions after the loop then check the effect's asset URI and
        // that no player error occurred.
        repeat(250) {
            if (player.playbackState == com.google.android.exoplayer2.Player.STATE_ENDED) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals("asset:///audio/orchestra.mp3", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(null, player.playerError)
        assertEquals(com.google.android.exoplayer2.Player.STATE_ENDED, player.playbackState)
    }
}
