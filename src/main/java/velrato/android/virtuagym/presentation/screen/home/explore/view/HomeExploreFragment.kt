/*
 * Shows the explore tab as a pull-to-refresh layout around a vertical stack of the activities,
 * challenge and event explore cards. The fragment owns its presenter and registers itself as the
 * presenter's view when its view is created. The swipe listener is a ListenerDispatcher built from
 * the fragment. The presenter's refresh calls showContent back, which only stops the indicator.
 */
package velrato.android.virtuagym.presentation.screen.home.explore.view

import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.ListenerDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import velrato.android.virtuagym.presentation.screen.home.explore.presenter.HomeExplorePresenter
import velrato.android.virtuagym.presentation.widget.activity.explore.view.ActivitiesExploreCard
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.view.ChallengeExploreCard
import velrato.android.virtuagym.presentation.widget.card.explore.event.view.EventExploreCard
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The home screen's explore tab: the activity, challenge and event cards. */
class HomeExploreFragment : Fragment(), HomeExplorePresenter.View {

    /**
     * Created with the fragment, so it lives as long as the fragment rather than only its view.
     */
    val presenter = HomeExplorePresenter()
    lateinit var refreshLayout: SwipeRefreshLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set before the layout is built, so a refresh finds a view to answer.
        presenter.view = this
        refreshLayout = SwipeRefreshLayout(requireContext()).apply { id = R.id.home_refresh }
        refreshLayout.setOnRefreshListener(ListenerDispatcher(this, 15))
        refreshLayout.addView(LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(ActivitiesExploreCard(requireActivity()))
            addView(ChallengeExploreCard(requireActivity()))
            addView(EventExploreCard(requireActivity()))
        })
        return refreshLayout
    }

    override fun showContent() {
        // The cards are left alone; only the indicator changes.
        refreshLayout.isRefreshing = false
    }
}
