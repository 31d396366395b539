/*
 * Shows the my plan tab as a pull-to-refresh layout wrapping an empty vertical list. The refresh
 * listener goes to ListenerDispatcher, and showContent, reached through the presenter's refresh,
 * stops the spinner.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.view

import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.ListenerDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import velrato.android.virtuagym.presentation.screen.home.myplan.presenter.HomeMyPlanPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R

class HomeMyPlanFragment : Fragment(), HomeMyPlanPresenter.View {

    val presenter = HomeMyPlanPresenter()
    lateinit var refreshLayout: SwipeRefreshLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set before the refresh listener exists, so refresh always finds a view.
        presenter.view = this
        // An id lets the framework save and restore this view's state.
        refreshLayout = SwipeRefreshLayout(requireContext()).apply { id = R.id.home_refresh }
        refreshLayout.setOnRefreshListener(ListenerDispatcher(this, 16))
        refreshLayout.addView(LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL })
        return refreshLayout
    }

    override fun showContent() {
        refreshLayout.isRefreshing = false
    }
}
