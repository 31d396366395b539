// Stand-in for MPAndroidChart (not served by the registry): a view drawing its LineData, each line
// scaled to the view, filled down to the fill formatter's position where filling is on.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider

open class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs), LineDataProvider {

    var data: LineData? = null

    /**
     * This stub takes yChartMin from the lowest y in the data (0 without data). MPAndroidChart's
     * BarLineChartBase takes it from its y axes' minimum instead.
     */
    override val yChartMin: Float
        get() = data?.dataSets?.minOfOrNull { it.yMin } ?: 0f

    override val yChartMax: Float
        get() = data?.dataSets?.maxOfOrNull { it.yMax } ?: 0f

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 4f }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    /**
     * Draws only the lines and their fills, with no axes, grid, legend or description, all of
     * which MPAndroidChart draws by default.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val sets = data?.dataSets ?: return
        val points = sets.flatMap { it.entries }
        if (points.isEmpty()) return
        val minX = points.minOf { it.x }
        val maxX = points.maxOf { it.x }
        val minY = yChartMin
        val maxY = yChartMax
        fun px(x: Float) = if (maxX > minX) (x - minX) / (maxX - minX) * width else width / 2f
        fun py(y: Float) = if (maxY > minY) height - (y - minY) / (maxY - minY) * height else height / 2f
        for (set in sets) {
            if (set.entries.isEmpty()) continue
            val line = Path()
            set.entries.forEachIndexed { i, e -> if (i == 0) line.moveTo(px(e.x), py(e.y)) else line.lineTo(px(e.x), py(e.y)) }
            if (set.isDrawFilled) {
                val fillY = py(set.fillFormatter?.getFillLinePosition(set, this) ?: minY)
                val fill = Path(line)
                fill.lineTo(px(set.entries.last().x), fillY)
                fill.lineTo(px(set.entries.first().x), fillY)
                fill.close()
                fillPaint.color = set.fillColor
                canvas.drawPath(fill, fillPaint)
            }
            linePaint.color = set.color
            canvas.drawPath(line, linePaint)
        }
    }
}
