// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by the registry): a chart
// point, x and y.
package com.github.mikephil.charting.data

open class Entry(var x: Float, var y: Float)
