package velrato.android.virtuagym.presentation.screen.onboarding.gender.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment

@RunWith(RobolectricTestRunner::class)
class GenderIntakeFragmentTest {

    private val component = ApplicationProvider.getApplicationContext<VelratoAppBase>().component

    private fun start(): GenderIntakeFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GenderIntakeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun savesTheTappedGenderAndMovesOn() {
        var moved = false
        val fragment = start()
        fragment.delegate = object : BreadCrumbFragment.Delegate { override fun next() { moved = true } }
        assertEquals(View.GONE, fragment.binding.optionGenderOther.visibility)

        fragment.binding.optionGenderFemale.performClick()
        assertTrue(fragment.binding.optionGenderFemale.isSelected && !fragment.binding.optionGenderMale.isSelected)
        assertEquals(Gender.UNKNOWN, component.userDetails.gender)

        fragment.onContinueButtonPressed()
        assertEquals(Gender.FEMALE, component.userDetails.gender)
        assertTrue(moved)
    }

    @Test
    fun showsTheExtraOptionsWhenTheClubFeatureIsOn() {
        component.prefs.putBoolean(ClubFeatures.FEATURE_PREFIX + ClubFeatureOption.ADDITIONAL_GENDER_OPTIONS.key, true)
        val binding = start().binding
        assertEquals(View.VISIBLE, binding.optionGenderOther.visibility)
        assertEquals(View.VISIBLE, binding.optionGenderPreferNotToSay.visibility)
        assertEquals(View.GONE, binding.spacingEnd.visibility)
    }
}
