package velrato.android.features.progress.presentation.widget.bodycomposition

import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/** Turns pie chart items into the chart library's data set, one slice per item in its colour. */
object PieChartDataSet {

    @JvmStatic
    fun toPieDataSet(chartData: List<PieChartItem>, sliceSpace: Float): PieDataSet {
        // Entries carry no labels, and the data set gets none either.
        val dataSet = PieDataSet(chartData.map { PieEntry(it.value) }, null)
        // Colours pair with entries by index, so item i keeps colour i.
        dataSet.colors = chartData.map { it.color }
        dataSet.sliceSpace = sliceSpace
        return dataSet
    }
}
