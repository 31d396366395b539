package velrato.android.common.presentation.widget.picker.duration

import android.content.Context
import android.util.AttributeSet

/** Picks the hours of a duration. */
class HourPicker(context: Context, attrs: AttributeSet?) : DurationPartPicker(context, attrs, 23)
