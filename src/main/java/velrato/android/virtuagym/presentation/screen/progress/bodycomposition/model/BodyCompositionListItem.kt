package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model

import android.content.Context
import androidx.core.content.ContextCompat
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.features.progress.domain.bodymetric.BodyMetricType
import velrato.android.features.progress.domain.bodymetric.BodyMetricValue
import velrato.android.features.progress.domain.bodymetric.BodyMetricsRequester
import velrato.android.virtuagym.pro.kaisacoaching.R

/** One part of the body's composition: its metric type (as the API names it), its share and the share as text, and its colour in the pie. */
class BodyCompositionListItem(
    val bodyMetricType: String,
    val value: Float,
    val valueText: String,
    val color: Int
) : ListItem {

    /**
     * The list has a single view type.
     */
    override fun getViewType(): Int = 0

    companion object {
        const val TISSUE = "tissue"

        /** The newest fat, muscle, bone and water shares, then the rest of the body as tissue (what fat, muscle and bone leave of 100%). */
        @JvmStatic
        fun fromValues(context: Context, values: List<BodyMetricValue>): MutableList<BodyCompositionListItem> {
            val items = ArrayList<BodyCompositionListItem>()
            // Sums fat, muscle and bone only. Water is listed but not counted toward the sum.
            var measured = 0f
            for (type in listOf(BodyMetricType.FAT, BodyMetricType.MUSCLE, BodyMetricType.BONE, BodyMetricType.WATER)) {
                // Types with no value are left out of the list.
                val latest = BodyMetricsRequester.latest(values, type.key) ?: continue
                if (type != BodyMetricType.WATER) measured += latest.value.toFloat()
                items.add(item(context, type.key, latest.value.toFloat(), type.colorResId))
            }
            // With no measured type there is no tissue row, so the list stays empty.
            if (items.isNotEmpty()) {
                // For example, fat 20, muscle 40 and bone 5 leave tissue at 35. A sum above 100
                // gives 0.
                items.add(item(context, TISSUE, (100f - measured).coerceAtLeast(0f), R.color.body_metric_tissue))
            }
            return items
        }

        private fun item(context: Context, type: String, value: Float, colorResId: Int) =
            BodyCompositionListItem(type, value, ExtensionsUtils.formatDecimal(value, 1) + "%", ContextCompat.getColor(context, colorResId))
    }
}
