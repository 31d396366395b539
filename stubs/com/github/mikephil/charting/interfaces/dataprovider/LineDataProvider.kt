// Stand-in for MPAndroidChart (not served by the registry): the chart a fill formatter is asked for.
package com.github.mikephil.charting.interfaces.dataprovider

interface LineDataProvider {
    val yChartMin: Float
    val yChartMax: Float
}
