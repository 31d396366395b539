/*
 * Sets up the progress overview screen: a toolbar with a back arrow and a two-page ViewPager. The
 * pager's adapter creates the graphs fragment for position 0 and the body composition fragment for
 * any other position. The adapter uses BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page on
 * screen reaches onResume. Swiping back to the graphs page therefore resumes it, and it reloads
 * its metrics.
 */
package velrato.android.virtuagym.presentation.screen.progress.overview.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.BodyCompositionFragment
import velrato.android.virtuagym.presentation.screen.club.finder.view.UiActionRunnable
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.ActivityProgressOverviewBinding

/** The progress overview: a pager of the metric graphs (page 0) and the body composition (page 1). */
class ProgressOverviewActivity : BaseActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate on the main thread, so no
     * locking is used.
     */
    val binding: ActivityProgressOverviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProgressOverviewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar)
        binding.toolbar.setTitle(R.string.progress_overview)
        binding.viewPager.adapter = PagerAdapter()
        // When the extra is true, a UiActionRunnable is posted to the pager, so it runs after the
        // pager and its adapter are set up.
        if (intent.getBooleanExtra(EXTRA_SHOW_BODY_COMPOSITION_ON_START, false)) binding.viewPager.post(UiActionRunnable(this, 5))
    }

    private inner class PagerAdapter : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = 2

        /**
         * FragmentPagerAdapter calls this only when it holds no fragment for the position yet.
         */
        override fun getItem(position: Int): Fragment =
            if (position == 0) ProgressMetricsFragment() else BodyCompositionFragment()

        override fun getPageTitle(position: Int): CharSequence =
            getString(if (position == 0) R.string.progress_tab else R.string.body_composition_tab)
    }

    companion object {
        const val EXTRA_SHOW_BODY_COMPOSITION_ON_START = "extra_show_body_composition_on_start"
        const val EXTRA_SELECTED_DATE = "extra_selected_date"
    }
}
