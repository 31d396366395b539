/*
 * Shows the joined groups as a plain list of names inside a pull-to-refresh layout. The presenter,
 * injected after the views exist, loads the groups and calls showGroups, which stores the list and
 * rebuilds the adapter. A tap looks up the stored item at the tapped position and passes it to a
 * MultiTypeCallback built from the presenter.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.view

import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.ListenerDispatcher
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItem
import velrato.android.virtuagym.presentation.screen.group.overview.presenter.GroupOverviewPresenter

class GroupOverviewActivity : BaseActivity(), GroupOverviewPresenter.View {

    lateinit var presenter: GroupOverviewPresenter

    lateinit var refreshLayout: SwipeRefreshLayout

    private lateinit var list: ListView

    /**
     * Kept in the same order as the names given to the adapter, so a list position indexes
     * straight into it.
     */
    private var items: List<GroupOverviewItem> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list = ListView(this)
        refreshLayout = SwipeRefreshLayout(this)
        refreshLayout.addView(list)
        refreshLayout.setOnRefreshListener(ListenerDispatcher(this, 14))
        list.setOnItemClickListener { _, _, position, _ -> MultiTypeCallback(presenter, 18).call(items[position]) }
        setContentView(refreshLayout)
        // Fills the lateinit presenter; this must run before loadGroups below and before any tap.
        Injector.component(this).inject(this)
        presenter.loadGroups()
    }

    override fun showGroups(items: List<GroupOverviewItem>) {
        // Stops the refresh indicator whatever was loaded, including an empty list.
        refreshLayout.isRefreshing = false
        this.items = items
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, items.map { it.name })
    }
}
