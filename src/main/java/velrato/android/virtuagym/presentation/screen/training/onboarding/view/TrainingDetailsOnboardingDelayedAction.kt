/*
 * Runs a follow-up onboarding step: action 0 swaps the title and description to the swipe-actions
 * texts, while any other action continues onboarding on the activity.
 */
package velrato.android.virtuagym.presentation.screen.training.onboarding.view

import velrato.android.virtuagym.pro.kaisacoaching.R

class TrainingDetailsOnboardingDelayedAction(val activity: TrainingDetailsOnboardingActivity, val action: Int) : Runnable {
  override fun run() {
    when (action) {
      0 -> {
        activity.binding.title.setText(R.string.training_detail_onboarding_swipe_actions_title)
        activity.binding.description.setText(R.string.training_detail_onboarding_swipe_actions_description)
      }
      else -> activity.continueOnboarding()
    }
  }
}
