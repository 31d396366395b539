package velrato.android.virtuagym.presentation.screen.group.overview.view

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItem
import velrato.android.virtuagym.presentation.screen.group.overview.presenter.GroupOverviewPresenter

/**
 * The joined groups. Pull to refresh reloads from the start (the listener dispatcher's case 14); a
 * tap opens the group (the shared callback's case 18).
 */
class GroupOverviewActivity : BaseActivity(), GroupOverviewPresenter.View {

    lateinit var presenter: GroupOverviewPresenter

    lateinit var refreshLayout: SwipeRefreshLayout

    private lateinit var list: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list = ListView(this)
        refreshLayout = SwipeRefreshLayout(this)
        refreshLayout.addView(list)
        setContentView(refreshLayout)
        Injector.getActivityComponent(this).inject(this)
        presenter.loadGroups()
    }

    override fun showGroups(items: List<GroupOverviewItem>) {
        refreshLayout.isRefreshing = false
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, items.map { it.name })
    }
}
