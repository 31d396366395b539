package velrato.android.common.presentation.widget.picker.duration

import android.content.Context
import android.util.AttributeSet

class HourPicker(context: Context, attrs: AttributeSet?) : DurationPartPicker(context, attrs, 23)
