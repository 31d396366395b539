// Stand-in for MPAndroidChart (not served by the registry): what a fill formatter reads of a line.
package com.github.mikephil.charting.interfaces.datasets

interface ILineDataSet {
    val yMin: Float
    val yMax: Float
}
