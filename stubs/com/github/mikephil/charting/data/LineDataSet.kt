// Stand-in for MPAndroidChart (not served by the registry): one line of points, its colour and its
// fill, which reaches down to the fill formatter's position.
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class LineDataSet(val entries: List<Entry>, val label: String?) : ILineDataSet {
    var color: Int = Color.BLACK
    var fillColor: Int = 0x40000000
    var isDrawFilled: Boolean = false
    var fillFormatter: IFillFormatter? = null

    override val yMin: Float
        get() = entries.minOfOrNull { it.y } ?: 0f

    override val yMax: Float
        get() = entries.maxOfOrNull { it.y } ?: 0f
}
