// Stand-in for MPAndroidChart (not served by the registry): a view drawing its PieData as a ring
// of slices, each slice's share of the total, in the data set's colours.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.data.PieData

open class PieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var data: PieData? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val set = data?.dataSet ?: return
        val total = set.entries.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f) return
        val size = minOf(width, height).toFloat()
        oval.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        // Taken as degrees here; MPAndroidChart reads sliceSpace in dp.
        val gap = set.sliceSpace
        var start = -90f
        set.entries.forEachIndexed { index, entry ->
            val sweep = 360f * entry.value / total
            paint.color = set.colors.getOrElse(index) { Color.GRAY }
            canvas.drawArc(oval, start + gap / 2, (sweep - gap).coerceAtLeast(0f), true, paint)
            start += sweep
        }
    }
}
