// Stand-in for MPAndroidChart (not served by the registry): where a line's fill ends, in y values.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

interface IFillFormatter {
    fun getFillLinePosition(set: ILineDataSet, provider: LineDataProvider): Float
}
