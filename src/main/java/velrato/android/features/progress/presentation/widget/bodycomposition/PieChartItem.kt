package velrato.android.features.progress.presentation.widget.bodycomposition

/** One slice of a pie chart: its value and its colour (a colour int). */
data class PieChartItem(val value: Float, val color: Int)
