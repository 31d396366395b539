/*
 * Walks through the training details onboarding under Robolectric. After the logo intro the
 * content is shown with the default density picked; choosing large and pressing next moves to the
 * last step; finishing saves the density and closes the screen. The paused main looper is advanced
 * with idleFor by the activity's own delay constants, so the timed steps run without real waiting.
 */
package velrato.android.virtuagym.presentation.screen.training.onboarding.view

import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.presentation.screen.training.onboarding.model.DisplayDensity
import velrato.android.virtuagym.presentation.screen.training.onboarding.model.DisplayDensityInteractor
import velrato.android.virtuagym.pro.kaisacoaching.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TrainingDetailsOnboardingActivityTest {

    @Test
    fun stepsThroughAndSavesTheChosenDensity() {
        val activity = Robolectric.buildActivity(TrainingDetailsOnboardingActivity::class.java).setup().get()
        // Advances the clock by the intro's length so that the delayed reveal of the content runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TrainingDetailsOnboardingActivity.LOGO_INTRO_MILLIS))
        assertEquals(View.VISIBLE, activity.binding.content.visibility)
        assertEquals(R.id.density_default, activity.binding.densityOptions.checkedRadioButtonId)

        activity.binding.densityOptions.check(R.id.density_large)
        activity.binding.nextButton.performClick()
        assertEquals(View.VISIBLE, activity.binding.finishButton.visibility)
        // The step title changes after its own delay, so the clock is advanced again before the
        // title is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TrainingDetailsOnboardingActivity.STEP_TEXT_MILLIS))
        assertEquals(activity.getString(R.string.training_detail_onboarding_swipe_actions_title), activity.binding.title.text.toString())

        activity.binding.finishButton.performClick()
        // The saved choice is read back through a new interactor on the same prefs.
        assertEquals(DisplayDensity.LARGE, DisplayDensityInteractor(VelratoAppBase.prefs).getDisplayDensity())
        assertTrue(activity.isFinishing)
    }
}
