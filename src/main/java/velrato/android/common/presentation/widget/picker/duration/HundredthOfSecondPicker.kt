package velrato.android.common.presentation.widget.picker.duration

import android.content.Context
import android.util.AttributeSet

/** Picks the hundredths of a second of a duration. */
class HundredthOfSecondPicker(context: Context, attrs: AttributeSet?) : DurationPartPicker(context, attrs, 99)
