// Stand-in for MPAndroidChart (not served by the registry): the data a PieChart draws.
package com.github.mikephil.charting.data

class PieData(val dataSet: PieDataSet)
