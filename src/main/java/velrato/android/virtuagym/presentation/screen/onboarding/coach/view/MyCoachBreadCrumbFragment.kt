package velrato.android.virtuagym.presentation.screen.onboarding.coach.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.virtuagym.client.android.databinding.FragmentIntakeMyCoachBinding

/**
 * The onboarding's "my coach" step. Its card is padded down toward the settings button
 * (UiActionRunnable case 6).
 */
class MyCoachBreadCrumbFragment : BreadCrumbFragment() {

    lateinit var binding: FragmentIntakeMyCoachBinding

    override fun getAnalyticsScreen() = AnalyticsScreen.INTAKE_MY_COACH

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentIntakeMyCoachBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onContinueButtonPressed() {
        delegate?.next()
    }

    override fun onSkipButtonPressed() {
        delegate?.next()
    }
}
