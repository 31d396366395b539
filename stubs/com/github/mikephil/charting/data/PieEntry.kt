// Stand-in for MPAndroidChart (not served by the registry): one pie slice's value.
package com.github.mikephil.charting.data

class PieEntry(value: Float) : Entry(0f, value) {
    val value: Float
        get() = y
}
