package velrato.android.features.progress.presentation.widget.bodycomposition

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData

/** The body composition pie: one slice per metric. */
class BodyCompositionChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : PieChart(context, attrs) {

    /** Replaces the slices; with separated, the slices get a gap between them. */
    fun setData(chartData: List<PieChartItem>, separated: Boolean) {
        // The gap is given to the chart library in dp; 0 draws the slices touching.
        data = PieData(PieChartDataSet.toPieDataSet(chartData, if (separated) 2f else 0f))
        // Setting data doesn't redraw the chart by itself.
        invalidate()
    }
}
