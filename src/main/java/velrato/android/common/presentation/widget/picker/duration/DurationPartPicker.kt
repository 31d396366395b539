package velrato.android.common.presentation.widget.picker.duration

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/** A number picker for one part of a duration, from 0 to [maxPart]. */
abstract class DurationPartPicker(context: Context, attrs: AttributeSet?, maxPart: Int) : NumberPicker(context, attrs) {

    init {
        minValue = 0
        maxValue = maxPart
    }

    val inputValue: Float
        get() = value.toFloat()
}
