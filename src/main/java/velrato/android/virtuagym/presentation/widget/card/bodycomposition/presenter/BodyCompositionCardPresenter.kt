/*
 * Fetches body metric values on an IO thread, maps them to list items on the main thread and fills
 * an attached BodyCompositionCardView. The view is held as nullable so results that arrive once it
 * is gone are dropped. The card is hidden when there are no items or the view says it may not be
 * shown; otherwise water level, pie chart, metric list and weight are filled in turn. onDestroy
 * cancels pending loads.
 */
package velrato.android.virtuagym.presentation.widget.card.bodycomposition.presenter

import android.content.Context
import android.view.View
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.features.progress.domain.bodymetric.BodyMetricType
import velrato.android.features.progress.domain.bodymetric.BodyMetricValue
import velrato.android.features.progress.domain.bodymetric.BodyMetricsRequester
import velrato.android.features.progress.presentation.widget.bodycomposition.PieChartItem
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionListItem
import velrato.android.virtuagym.pro.kaisacoaching.R

/** Loads the user's newest body composition for the card and shows the card when it has something to show and may be shown. */
class BodyCompositionCardPresenter(
    val navigator: Navigator,
    val syncBus: SyncBus,
    private val requester: BodyMetricsRequester,
    private val context: Context
) {

    interface BodyCompositionCardView {
        fun showWaterLevel(level: Float)
        fun isCardVisible(): Boolean
        fun setMetricItems(listData: List<BodyCompositionListItem>)
        fun setChartItems(chartData: List<PieChartItem>)
        fun subscribeToSync()
        fun hidePercentageLabel()
        fun setWeightText(weightText: String)

        /** The card view's own visibility (View.VISIBLE / View.GONE). */
        fun setVisibility(visibility: Int)
    }

    var view: BodyCompositionCardView? = null

    val subscriptions = CompositeSubscription()

    fun loadData() {
        // Errors are only logged, leaving the card as it was.
        subscriptions.add(
            requester.getBodyMetrics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ show(it) }, { Logger.logException(it) })
        )
    }

    private fun show(values: List<BodyMetricValue>) {
        val view = view ?: return
        val items = BodyCompositionListItem.fromValues(context, values)
        if (items.isEmpty() || !view.isCardVisible()) {
            view.setVisibility(View.GONE)
            return
        }
        view.setVisibility(View.VISIBLE)
        // The water value, if BodyMetricsRequester.latest finds one, goes to its own gauge rather
        // than into the chart.
        BodyMetricsRequester.latest(values, BodyMetricType.WATER.key)?.let { view.showWaterLevel(it.value.toFloat()) }
        // Chart slices leave out water items: with three items of which one is water, two slices
        // are drawn, each with its item's value and color.
        view.setChartItems(items.filter { it.bodyMetricType != BodyMetricType.WATER.key }.map { PieChartItem(it.value, it.color) })
        view.setMetricItems(items)
        BodyMetricsRequester.latest(values, BodyMetricType.WEIGHT.key)?.let {
            view.hidePercentageLabel()
            // A weight value replaces the percentage label with text such as 72.5 followed by a
            // space and the unit_kg string, one decimal place via ExtensionsUtils.formatDecimal.
            view.setWeightText(ExtensionsUtils.formatDecimal(it.value, 1) + " " + context.getString(R.string.unit_kg))
        }
    }

    fun onDestroy() {
        // clear() unsubscribes the pending loads but leaves the composite usable, so loadData may
        // add to it again.
        subscriptions.clear()
    }
}
