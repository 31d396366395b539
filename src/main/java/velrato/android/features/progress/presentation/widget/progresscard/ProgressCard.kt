/*
 * Fills a card from a metric type, its values and the user's pro status. The values are read as
 * oldest first: the last gives the current value and end date, the first the start of the change
 * and of the time frame. A locked card hides the graph while keeping its space, and shows the pro
 * label. An empty list shows placeholders and returns before the graph is touched.
 */
package velrato.android.features.progress.presentation.widget.progresscard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import velrato.androd.features.progress.databinding.WidgetProgressCardBinding
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.features.progress.domain.bodymetric.BodyMetricType
import velrato.android.features.progress.domain.bodymetric.BodyMetricValue
import velrato.android.virtuagym.pro.kaisacoaching.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One metric's progress: its latest value, the change over the shown time frame, the graph of the time frame and, for a pro metric seen without pro, the pro label instead of the graph. */
class ProgressCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Inflated and attached to this card at construction, so the views exist before setMetric.
     */
    val binding: WidgetProgressCardBinding = WidgetProgressCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun setMetric(type: BodyMetricType, values: List<BodyMetricValue>, isPro: Boolean) {
        binding.metricType.setText(type.nameResId)
        // Locked only when the metric needs pro and the user lacks it; non-pro metrics always show
        // their graph.
        val locked = type.isPro && !isPro
        binding.proLabel.visibility = if (locked) View.VISIBLE else View.GONE
        binding.chart.visibility = if (locked) View.INVISIBLE else View.VISIBLE

        // Percent follows the number directly; weight gets a space and then the kg unit.
        val unit = if (type.isPercent) "%" else " " + resources.getString(R.string.unit_kg)
        val first = values.firstOrNull()
        val last = values.lastOrNull()
        if (first == null || last == null) {
            binding.currentMetricValue.text = "-"
            binding.deltaValue.text = ""
            binding.deltaIcon.visibility = View.GONE
            binding.timeFrameStart.text = ""
            binding.timeFrameEnd.text = ""
            return
        }
        binding.currentMetricValue.text = ExtensionsUtils.formatDecimal(last.value, 1) + unit

        // E.g. 82.4 then 80.9 gives about -1.5: sign "-", the magnitude formatted to one decimal,
        // and the icon shown and turned 180 degrees. A single value gives 0, with no sign and no
        // icon.
        val delta = last.value - first.value
        val sign = if (delta > 0) "+" else if (delta < 0) "-" else ""
        binding.deltaValue.text = sign + ExtensionsUtils.formatDecimal(Math.abs(delta), 1) + unit
        binding.deltaIcon.visibility = if (delta == 0.0) View.GONE else View.VISIBLE
        binding.deltaIcon.rotation = if (delta < 0) 180f else 0f

        val format = SimpleDateFormat("d MMM", Locale.getDefault())
        // Timestamps are in seconds; multiplying by 1000 gives the milliseconds Date expects.
        binding.timeFrameStart.text = format.format(Date(first.timestamp * 1000))
        binding.timeFrameEnd.text = format.format(Date(last.timestamp * 1000))
        // A locked card gets no values, so its hidden graph is not filled.
        if (!locked) {
            binding.chart.setValues(values)
        }
    }
}
