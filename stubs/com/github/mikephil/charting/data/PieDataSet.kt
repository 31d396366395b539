// Stand-in for MPAndroidChart (not served by the registry): the slices of a pie, their colours and
// the gap between slices (dp).
package com.github.mikephil.charting.data

open class PieDataSet(val entries: List<PieEntry>, val label: String?) {
    var colors: List<Int> = emptyList()
    var sliceSpace: Float = 0f
}
