/*
 * Hosts the body composition page and acts as both the presenter's View and the rows' click
 * listener. onCreateView finds the weight label, graph and list, then injects the presenter,
 * attaches itself and starts the load. Results come back through showWeight, setItems and
 * showGraph. A tapped row is passed on as onMetricClicked with the row's metric key, and the
 * presenter answers with showGraph. onDestroyView clears the presenter's subscription, and the
 * next view starts a new load.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.features.progress.domain.bodymetric.BodyMetricValue
import velrato.android.features.progress.presentation.screen.detail.view.graph.ProgressTrackerLineGraph
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionListItem
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.presenter.BodyCompositionPresenter
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.list.BodyCompositionListAdapter
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.list.BodyCompositionListViewHolder
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The body composition page of the progress overview: the weight, the graph of the tapped metric and the composition list. */
class BodyCompositionFragment : Fragment(), BodyCompositionPresenter.View, BodyCompositionListViewHolder.Listener {

    lateinit var presenter: BodyCompositionPresenter

    private lateinit var weight: TextView
    private lateinit var graph: ProgressTrackerLineGraph
    /**
     * Created with the fragment rather than the view, so a recreated view is given the same
     * adapter. setItems replaces its whole list.
     */
    private val adapter = BodyCompositionListAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_body_composition, container, false)
        weight = root.findViewById(R.id.body_composition_weight)
        weight.setOnClickListener(ViewClickDispatcher(this, 0))
        graph = root.findViewById(R.id.metric_graph)
        val list = root.findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Must run before the next two lines: presenter is lateinit, and only this call sets it,
        // so reading it earlier throws.
        Injector.fragmentComponent(this).inject(this)
        presenter.view = this
        // Runs for every new view; the previous load was cleared in onDestroyView.
        presenter.loadData()
        return root
    }

    override fun onDestroyView() {
        // Clears the subscription so a load that finishes after the view is gone does not write to
        // the old TextView, graph and list.
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun showWeight(weightText: String) {
        weight.text = weightText
    }

    override fun setItems(items: List<BodyCompositionListItem>) {
        adapter.items = items
    }

    override fun showGraph(values: List<BodyMetricValue>) {
        graph.setValues(values)
    }

    /**
     * The row's key is passed on unchanged; for the tissue row that is
     * BodyCompositionListItem.TISSUE.
     */
    override fun onItemClicked(item: BodyCompositionListItem) {
        presenter.onMetricClicked(item.bodyMetricType)
    }
}
