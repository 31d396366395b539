/*
 * Moves the onboarding screen through its stages by showing and hiding views and by posting
 * runnables on them. onCreate injects, inflates, links the presenter to this activity and
 * preselects the stored density before it wires the buttons and queues the timed logo work. The
 * chosen density lives in the radio group and is read back through getSelectedDisplayDensity. The
 * presenter holds no screen state of its own.
 */
package velrato.android.virtuagym.presentation.screen.training.onboarding.view

import android.os.Bundle
import android.view.View
import ui.dispatch.UiActionRunnable
import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.presentation.screen.training.onboarding.model.DisplayDensity
import velrato.android.virtuagym.presentation.screen.training.onboarding.presenter.TrainingDetailsOnboardingPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.ActivityTrainingDetailsOnboardingBinding

/** Introduces the training details: the logo intro (UiActionRunnable's case 8 animates the logo and then hides it), the display density step ("next") and the swipe actions step ("finish" saves the chosen density). */
class TrainingDetailsOnboardingActivity : BaseActivity(), TrainingDetailsOnboardingPresenter.View {

    lateinit var presenter: TrainingDetailsOnboardingPresenter

    lateinit var binding: ActivityTrainingDetailsOnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as VelratoAppBase).component.inject(this)
        binding = ActivityTrainingDetailsOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must come after injection, because the presenter is injected, and before anything
        // that can call back into the view.
        presenter.view = this
        // Because fromId turns an unknown stored id into DEFAULT, the group always checks one of
        // its three buttons.
        binding.densityOptions.check(radioIdOf(presenter.displayDensityInteractor.getDisplayDensity()))
        // Both buttons use the same listener class, told apart only by the second argument, 0 for
        // next and 1 for finish.
        binding.nextButton.setOnClickListener(TrainingDetailsOnboardingClickListener(this, 0))
        binding.finishButton.setOnClickListener(TrainingDetailsOnboardingClickListener(this, 1))
        // Posting on the logo defers the work until the view is attached. hideLogo is passed as a
        // bound reference to this activity.
        binding.logo.post(UiActionRunnable(8, this, ::hideLogo))
        // The delayed action with argument 1 runs 1600 ms after onCreate, timed to the logo intro.
        binding.root.postDelayed(TrainingDetailsOnboardingDelayedAction(this, 1), LOGO_INTRO_MILLIS)
    }

    fun hideLogo() {
        binding.logo.visibility = View.GONE
    }

    /** After the logo intro: the display density step. */
    fun continueOnboarding() {
        binding.content.visibility = View.VISIBLE
    }

    /**
     * Swaps the density step for the finish button, then queues the delayed action with argument 0
     * after STEP_TEXT_MILLIS.
     */
    override fun showNextStep() {
        binding.densityOptions.visibility = View.GONE
        binding.nextButton.visibility = View.GONE
        binding.finishButton.visibility = View.VISIBLE
        binding.root.postDelayed(TrainingDetailsOnboardingDelayedAction(this, 0), STEP_TEXT_MILLIS)
    }

    /**
     * When no button is checked, the id is -1 and falls through to DEFAULT, as does any other
     * unmatched id.
     */
    override fun getSelectedDisplayDensity(): DisplayDensity = when (binding.densityOptions.checkedRadioButtonId) {
        R.id.density_compact -> DisplayDensity.COMPACT
        R.id.density_large -> DisplayDensity.LARGE
        else -> DisplayDensity.DEFAULT
    }

    override fun finishOnboarding() {
        finish()
    }

    /**
     * An exhaustive when over the enum, so a new density fails to compile until it gets a button
     * here. getSelectedDisplayDensity needs the matching branch by hand.
     */
    private fun radioIdOf(density: DisplayDensity): Int = when (density) {
        DisplayDensity.COMPACT -> R.id.density_compact
        DisplayDensity.DEFAULT -> R.id.density_default
        DisplayDensity.LARGE -> R.id.density_large
    }

    companion object {
        /** The logo waits 1.2 s and fades out over 0.4 s. */
        const val LOGO_INTRO_MILLIS = 1600L
        /**
         * The delay in ms between hiding the density step and the delayed action posted by
         * showNextStep.
         */
        const val STEP_TEXT_MILLIS = 300L
    }
}
