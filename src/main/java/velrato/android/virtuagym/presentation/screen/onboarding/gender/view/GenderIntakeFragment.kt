/*
 * Runs the gender step of onboarding: once injected in onViewCreated, it reads the stored gender
 * from userDetails, labels the options, and reveals the two additional options either when the
 * club feature allows them or only the one already stored. updateSelection keeps the
 * selectedGender field and the highlighted option in step, and each tap re-enters it to redraw all
 * four options. Continuing writes selectedGender back to userDetails, then asks the delegate for
 * the next step. Injection must come before any injected field is read, and binding must exist
 * before updateSelection runs.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.gender.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.FragmentIntakeGenderBinding
import javax.inject.Inject

class GenderIntakeFragment : BreadCrumbFragment() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * Holds the pending choice; it is written to userDetails only in onContinueButtonPressed.
     */
    lateinit var selectedGender: Gender
    lateinit var binding: FragmentIntakeGenderBinding

    override fun getAnalyticsScreen() = AnalyticsScreen.INTAKE_GENDER

    override fun onResume() {
        super.onResume()
        analyticsInteractor.trackScreen(AnalyticsScreen.INTAKE_GENDER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the lines below read userDetails and clubFeatures, which are lateinit
        // and would throw if still unset.
        Injector.fragmentComponent(this).inject(this)

        setTitle(R.string.intake_gender_title)
        setSubtitle(R.string.intake_gender_subtitle)

        binding = FragmentIntakeGenderBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        selectedGender = userDetails.gender

        binding.optionGenderFemale.text = resources.getString(Gender.FEMALE.nameResId)
        binding.optionGenderMale.text = resources.getString(Gender.MALE.nameResId)

        // For example, with the feature off and FEMALE stored, neither additional option is
        // revealed; with the feature off and OTHER stored, only Other appears.
        val areAdditionalGenderOptionsEnabled = clubFeatures.isFeatureEnabled(ClubFeatureOption.ADDITIONAL_GENDER_OPTIONS)
        if (areAdditionalGenderOptionsEnabled) {
            binding.optionGenderOther.text = resources.getString(Gender.OTHER.nameResId)
            binding.optionGenderOther.visible()
            binding.optionGenderPreferNotToSay.text = resources.getString(Gender.PREFER_NOT_TO_SAY.nameResId)
            binding.optionGenderPreferNotToSay.visible()
        } else if (selectedGender == Gender.OTHER) {
            // Without the feature, an additional option is only shown when it is already selected
            binding.optionGenderOther.text = resources.getString(Gender.OTHER.nameResId)
            binding.optionGenderOther.visible()
            // spacingEnd is revealed only in the branches that show a single additional option.
            binding.spacingEnd.visible()
        } else if (selectedGender == Gender.PREFER_NOT_TO_SAY) {
            binding.optionGenderPreferNotToSay.text = resources.getString(Gender.PREFER_NOT_TO_SAY.nameResId)
            binding.optionGenderPreferNotToSay.visible()
            binding.spacingEnd.visible()
        }

        updateSelection(selectedGender)
    }

    /**
     * If delegate is null, the gender is still saved but no navigation happens.
     */
    override fun onContinueButtonPressed() {
        userDetails.updateGender(selectedGender)
        delegate?.next()
    }

    /**
     * Skip does nothing, so userDetails is left untouched.
     */
    override fun onSkipButtonPressed() {}

    /**
     * The parameter shadows the field, so writes to the field go through this.selectedGender.
     */
    fun updateSelection(selectedGender: Gender) {
        // UNKNOWN is shown as Male selected, so continuing without a tap saves MALE.
        if (selectedGender == Gender.UNKNOWN) this.selectedGender = Gender.MALE
        // Each option gets its selected flag and a tap handler; a tap sets the field and calls
        // updateSelection again, so all four options are rebound and only the tapped one reads as
        // selected.
        binding.optionGenderMale.bindSelection(selectedGender == Gender.MALE || selectedGender == Gender.UNKNOWN) {
            this.selectedGender = Gender.MALE
            updateSelection(Gender.MALE)
        }
        binding.optionGenderFemale.bindSelection(selectedGender == Gender.FEMALE) {
            this.selectedGender = Gender.FEMALE
            updateSelection(Gender.FEMALE)
        }
        binding.optionGenderOther.bindSelection(selectedGender == Gender.OTHER) {
            this.selectedGender = Gender.OTHER
            updateSelection(Gender.OTHER)
        }
        binding.optionGenderPreferNotToSay.bindSelection(selectedGender == Gender.PREFER_NOT_TO_SAY) {
            this.selectedGender = Gender.PREFER_NOT_TO_SAY
            updateSelection(Gender.PREFER_NOT_TO_SAY)
        }
    }
}
