/*
 * Loads the user's body metrics, keeps them, and pushes three things to the attached view: the
 * newest weight as text, the composition rows from BodyCompositionListItem.fromValues, and the
 * graph of one metric type. The metrics are fetched on the io scheduler and delivered on the main
 * thread. show() stores the list before anything else, so later onMetricClicked calls filter that
 * same list. The view must be set before a result arrives, or the result is stored but nothing is
 * drawn. onDestroy clears the subscription, so a result that arrives later is not delivered.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.presenter

import android.content.Context
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.features.progress.domain.bodymetric.BodyMetricType
import velrato.android.features.progress.domain.bodymetric.BodyMetricValue
import velrato.android.features.progress.domain.bodymetric.BodyMetricsRequester
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionListItem
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The body composition page: the newest weight, the composition list and the graph of the metric the user tapped (weight until then). */
class BodyCompositionPresenter(private val requester: BodyMetricsRequester, private val context: Context) {

    interface View {
        fun showWeight(weightText: String)
        fun setItems(items: List<BodyCompositionListItem>)
        fun showGraph(values: List<BodyMetricValue>)
    }

    var view: View? = null
    private var values: List<BodyMetricValue> = emptyList()
    private val subscriptions = CompositeSubscription()

    fun loadData() {
        subscriptions.add(
            requester.getBodyMetrics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ show(it) }, { Logger.logException(it) })
        )
    }

    private fun show(values: List<BodyMetricValue>) {
        this.values = values
        // The values are stored before this check, so a load that ends with no view attached still
        // leaves data for onMetricClicked.
        val view = view ?: return
        BodyMetricsRequester.latest(values, BodyMetricType.WEIGHT.key)?.let {
            view.showWeight(ExtensionsUtils.formatDecimal(it.value, 1) + " " + context.getString(R.string.unit_kg))
        }
        view.setItems(BodyCompositionListItem.fromValues(context, values))
        // Ends by graphing weight, so each new load resets the graph to weight even if another row
        // was tapped before.
        onMetricClicked(BodyMetricType.WEIGHT.key)
    }

    /** Graphs the tapped metric's values. */
    fun onMetricClicked(bodyMetricType: String) {
        // Filters the last loaded list by exact key. Before the first load, or for a key no value
        // carries, the graph gets an empty list.
        view?.showGraph(values.filter { it.type == bodyMetricType })
    }

    fun onDestroy() {
        subscriptions.clear()
    }
}
