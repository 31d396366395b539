/*
 * Runs the my coach onboarding step. It inflates its binding into the breadcrumb frame, makes the
 * settings button open SettingsActivity, and posts a UiActionRunnable on that button. Continue
 * moves on through the delegate; skip does nothing here.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.coach.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import velrato.android.common.data.analytics.AnalyticsScreen
import ui.dispatch.UiActionRunnable
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.virtuagym.presentation.screen.settings.main.view.SettingsActivity
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.FragmentIntakeMyCoachBinding

class MyCoachBreadCrumbFragment : BreadCrumbFragment() {

    lateinit var binding: FragmentIntakeMyCoachBinding

    override fun getAnalyticsScreen() = AnalyticsScreen.INTAKE_MY_COACH

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentIntakeMyCoachBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        val settingsButton = binding.root.findViewById<View>(R.id.settings_button)
        settingsButton.setOnClickListener { startActivity(Intent(context, SettingsActivity::class.java)) }
        // Posted to the button's queue, so it runs later on the main thread, once the button is
        // attached.
        settingsButton.post(UiActionRunnable(6, this, settingsButton))
    }

    override fun onContinueButtonPressed() {
        // With no delegate set, continue does nothing.
        delegate?.next()
    }

    /**
     * The onboarding's skip button still advances the steps on its own.
     */
    override fun onSkipButtonPressed() {}
}
