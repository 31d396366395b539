/*
 * Steps through the onboarding fragments in order. Each next() builds the following step, makes
 * itself that step's delegate and swaps it into the step container, finishing after the last step.
 * Continue forwards to the current step, which decides when to call next; skip tells the step and
 * then advances. A fragment lifecycle callback copies the step's title and subtitle into the
 * header once its view exists.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.virtuagym.presentation.screen.onboarding.coach.view.MyCoachBreadCrumbFragment
import velrato.android.virtuagym.presentation.screen.onboarding.gender.view.GenderIntakeFragment
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The onboarding: its steps one after the other under their title, with continue and skip; it ends after the last. */
class OnboardingActivity : BaseActivity(), BreadCrumbFragment.Delegate {

    private val steps = listOf(::GenderIntakeFragment, ::MyCoachBreadCrumbFragment)
    /**
     * Starts at -1 so the first next() in onCreate lands on step 0.
     */
    private var index = -1
    lateinit var step: BreadCrumbFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        findViewById<View>(R.id.onboarding_continue).setOnClickListener { step.onContinueButtonPressed() }
        findViewById<View>(R.id.onboarding_skip).setOnClickListener { step.onSkipButtonPressed(); next() }
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // Fires for any fragment view in this manager, not only steps, and always reads
                // the current step.
                findViewById<TextView>(R.id.onboarding_title).text = step.title
                findViewById<TextView>(R.id.onboarding_subtitle).text = step.subtitle
            }
        }, false)
        next()
    }

    override fun next() {
        // With two steps, the third call raises index to 2 and finishes instead.
        if (++index == steps.size) return finish()
        step = steps[index]().also { it.delegate = this }
        supportFragmentManager.beginTransaction().replace(R.id.onboarding_step, step).commit()
    }
}
