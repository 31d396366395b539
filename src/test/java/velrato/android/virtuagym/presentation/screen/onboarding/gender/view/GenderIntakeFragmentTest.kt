/*
 * Checks the gender intake step both inside OnboardingActivity and alone in a plain
 * FragmentActivity. The onboarding tests tap options and the continue button, then read the saved
 * gender from the app component's userDetails; the gender is written only on continue, not on tap.
 * The standalone start helper serves the club-feature case, where the preference has to be set
 * before the fragment is created.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.gender.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.model.gender.Gender
import velrato.android.virtuagym.presentation.screen.onboarding.coach.view.MyCoachBreadCrumbFragment
import velrato.android.virtuagym.presentation.screen.onboarding.view.OnboardingActivity
import velrato.android.virtuagym.pro.kaisacoaching.R

@RunWith(RobolectricTestRunner::class)
class GenderIntakeFragmentTest {

    /**
     * The app component whose userDetails and prefs the assertions read and the feature test
     * writes.
     */
    private val component = ApplicationProvider.getApplicationContext<VelratoAppBase>().component

    /**
     * commitNow attaches the fragment at once, so its binding is ready when start returns.
     */
    private fun start(): GenderIntakeFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GenderIntakeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun theOnboardingSavesTheTappedGenderAndMovesOnThenEndsAfterTheLastStep() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val fragment = activity.step as GenderIntakeFragment
        assertEquals("Your gender", activity.findViewById<TextView>(R.id.onboarding_title).text.toString())
        // The "other" option stays hidden while the additional-gender club feature is off.
        assertEquals(View.GONE, fragment.binding.optionGenderOther.visibility)

        fragment.binding.optionGenderFemale.performClick()
        assertTrue(fragment.binding.optionGenderFemale.isSelected && !fragment.binding.optionGenderMale.isSelected)
        // Tapping only changes the selection; the stored gender stays UNKNOWN until continue is
        // pressed.
        assertEquals(Gender.UNKNOWN, component.userDetails.gender)

        activity.findViewById<View>(R.id.onboarding_continue).performClick()
        assertEquals(Gender.FEMALE, component.userDetails.gender)
        // The idle lets the switch to the coach breadcrumb step run; skipping that last step then
        // finishes the activity.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.step is MyCoachBreadCrumbFragment)
        activity.findViewById<View>(R.id.onboarding_skip).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun continuingWithoutATapSavesTheMaleShownSelected() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // Male is selected when the step first shows, so continuing without a tap stores MALE.
        assertTrue((activity.step as GenderIntakeFragment).binding.optionGenderMale.isSelected)
        activity.findViewById<View>(R.id.onboarding_continue).performClick()
        assertEquals(Gender.MALE, component.userDetails.gender)
    }

    @Test
    fun showsTheExtraOptionsWhenTheClubFeatureIsOn() {
        // The flag key is the feature prefix plus the option's key, and it is set before start()
        // builds the fragment.
        component.prefs.putBoolean(ClubFeatures.FEATURE_PREFIX + ClubFeatureOption.ADDITIONAL_GENDER_OPTIONS.key, true)
        val binding = start().binding
        assertEquals(View.VISIBLE, binding.optionGenderOther.visibility)
        assertEquals(View.VISIBLE, binding.optionGenderPreferNotToSay.visibility)
        // The end spacer is hidden while the extra options are shown.
        assertEquals(View.GONE, binding.spacingEnd.visibility)
    }
}
