/*
 * Plots body metric values as one filled line on an MPAndroidChart LineChart. setValues builds a
 * fresh data set from the values, keeps it for readers of dataSet and redraws.
 */
package velrato.android.features.progress.presentation.screen.detail.view.graph

import android.content.Context
import android.util.AttributeSet
import androidx.camera.core.internal.MultiDispatchListener
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import velrato.android.features.progress.domain.bodymetric.BodyMetricValue
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The line graph of one metric's values over time, filled from the line down to its lowest value. */
class ProgressTrackerLineGraph @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LineChart(context, attrs) {

    /**
     * Null until the first setValues; it can be read from outside but is set only here.
     */
    var dataSet: LineDataSet? = null
        private set

    fun setValues(values: List<BodyMetricValue>) {
        // x is the timestamp in seconds and y the value. Entries go in list order, and the chart
        // expects rising x, which the requester's sorting provides.
        val set = LineDataSet(values.map { Entry(it.timestamp.toFloat(), it.value.toFloat()) }, null)
        set.color = context.getColor(R.color.progress_graph_line)
        set.fillColor = context.getColor(R.color.progress_graph_fill)
        set.isDrawFilled = true
        set.fillFormatter = MultiDispatchListener(0)
        dataSet = set
        data = LineData(set)
        invalidate()
    }
}
