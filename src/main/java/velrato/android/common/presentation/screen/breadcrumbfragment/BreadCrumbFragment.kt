package velrato.android.common.presentation.screen.breadcrumbfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import velrato.android.common.data.analytics.AnalyticsScreen

/** One step of a step-by-step flow (the onboarding). */
abstract class BreadCrumbFragment : Fragment() {

    /** The flow hosting the step. */
    interface Delegate {
        fun next()
    }

    var delegate: Delegate? = null

    var title: String? = null
        private set
    var subtitle: String? = null
        private set

    private lateinit var contentFrame: FrameLayout

    abstract fun getAnalyticsScreen(): AnalyticsScreen

    abstract fun onContinueButtonPressed()

    abstract fun onSkipButtonPressed()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        contentFrame = FrameLayout(inflater.context)
        return contentFrame
    }

    fun setTitle(resId: Int) {
        title = getString(resId)
    }

    fun setSubtitle(resId: Int) {
        subtitle = getString(resId)
    }

    fun setContentView(view: View) {
        contentFrame.removeAllViews()
        contentFrame.addView(view)
    }
}
