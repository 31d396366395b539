package velrato.android.virtuagym.presentation.screen.home.explore.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import velrato.android.virtuagym.presentation.screen.home.explore.presenter.HomeExplorePresenter
import velrato.android.virtuagym.pro.kaisacoaching.R

/**
 * The home screen's explore tab. Its pull to refresh gets ListenerDispatcher(this, 15) with the
 * dispatcher classes.
 */
class HomeExploreFragment : Fragment(), HomeExplorePresenter.View {

    val presenter = HomeExplorePresenter()
    lateinit var refreshLayout: SwipeRefreshLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        presenter.view = this
        refreshLayout = SwipeRefreshLayout(requireContext()).apply { id = R.id.home_refresh }
        refreshLayout.addView(LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL })
        return refreshLayout
    }

    override fun showContent() {
        refreshLayout.isRefreshing = false
    }
}
