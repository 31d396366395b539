/*
 * Holds the onboarding screen's view and density interactor. Both are lateinit and set from
 * outside; the activity assigns view in its onCreate and reads the interactor directly. Touching
 * either before it is set throws.
 */
package velrato.android.virtuagym.presentation.screen.training.onboarding.presenter

import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.screen.training.onboarding.model.DisplayDensity
import velrato.android.virtuagym.presentation.screen.training.onboarding.model.DisplayDensityInteractor

/** The training details onboarding: the display density step, then the swipe actions step. */
class TrainingDetailsOnboardingPresenter : ScreenPresenter() {

    interface View {
        fun showNextStep()

        fun getSelectedDisplayDensity(): DisplayDensity

        fun finishOnboarding()
    }

    lateinit var view: View
    lateinit var displayDensityInteractor: DisplayDensityInteractor
}
