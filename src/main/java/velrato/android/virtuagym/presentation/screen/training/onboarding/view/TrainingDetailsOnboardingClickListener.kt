/*
 * Handles the two onboarding buttons: action 0 asks the view for the next step, while any other
 * action stores the selected display density and finishes onboarding.
 */
package velrato.android.virtuagym.presentation.screen.training.onboarding.view

import android.view.View
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.presentation.screen.training.onboarding.model.DisplayDensityInteractor

class TrainingDetailsOnboardingClickListener(val activity: TrainingDetailsOnboardingActivity, val action: Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (action) {
      0 -> {
        val presenter = activity.presenter
        presenter.view.showNextStep()
      }
      else -> {
        val presenter = activity.presenter
        // Fails when the interactor has not been injected yet
        presenter.displayDensityInteractor
        val displayDensity = presenter.view.getSelectedDisplayDensity()
        // Only the density id is persisted, under the interactor's key, and it is written before
        // finishing so the preference is already stored when onboarding closes.
        VelratoAppBase.prefs.put(DisplayDensityInteractor.KEY, displayDensity.id)
        presenter.view.finishOnboarding()
      }
    }
  }
}
