/*
 * Shows a dialog with hour, minute, second and hundredth pickers and turns the selection into a
 * float number of seconds. createContentView builds the binding that getValue and updatePickers
 * both read, so it must run before either of them. getValue rebuilds the shared duration from the
 * pickers, and updatePickers pushes duration back into them, so duration must be assigned before
 * updatePickers is called.
 */
package velrato.android.common.presentation.widget.dialog.duration

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.extensions.gone
import velrato.android.common.presentation.widget.dialog.ValueFloatDialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.picker.duration.HourPicker
import velrato.android.common.presentation.widget.picker.duration.HundredthOfSecondPicker
import velrato.android.common.presentation.widget.picker.duration.MinutePicker
import velrato.android.common.presentation.widget.picker.duration.SecondPicker
import velrato.android.features.common.databinding.DurationPickerDialogBinding
import velrato.android.virtuagym.pro.kaisacoaching.R
import kotlin.math.roundToInt

class DurationPickerDialog(context: Context) : OkCancelDialog(context), ValueFloatDialog {

    lateinit var binding: DurationPickerDialogBinding

    lateinit var duration: Duration

    override fun getLayoutResId(): Int {
        return R.layout.duration_picker_dialog
    }

    override fun getValue(): Float {
        // roundToInt rounds each picker value to the nearest whole number, with ties going up, so
        // 2.5 becomes 3.
        val hours = binding.hourPicker.inputValue.roundToInt()
        val minutes = binding.minutePicker.inputValue.roundToInt()
        val seconds = binding.secondPicker.inputValue.roundToInt()
        val hundredthOfSeconds = binding.hundredthSecondPicker.inputValue.roundToInt()

        // This replaces the shared duration, so a later updatePickers call shows the values read
        // here. Worked example: if totalSeconds() gives 90 and hundredthsOfSecond is 25, the
        // result is 9025 / 100f = 90.25.
        duration = Duration(hours, minutes, seconds, hundredthOfSeconds)

        // Total seconds, with the hundredths as the fraction
        return (duration.totalSeconds() * 100 + duration.hundredthsOfSecond) / 100f
    }

    override fun createContentView(layout: RelativeLayout?): View {
        val view = layoutInflater.inflate(R.layout.duration_picker_dialog, null, false)
        // missingId holds the ID of the view being looked up at each step (hour, hundredth,
        // minute, then second), so the exception below names the first view that was not found.
        var missingId = R.id.hour_picker
        val hourPicker = ViewBindings.findChildViewById<HourPicker>(view, R.id.hour_picker)
        if (hourPicker != null) {
            missingId = R.id.hundredth_second_picker
            val hundredthSecondPicker =
                ViewBindings.findChildViewById<HundredthOfSecondPicker>(view, R.id.hundredth_second_picker)
            if (hundredthSecondPicker != null) {
                missingId = R.id.minute_picker
                val minutePicker = ViewBindings.findChildViewById<MinutePicker>(view, R.id.minute_picker)
                if (minutePicker != null) {
                    missingId = R.id.second_picker
                    val secondPicker = ViewBindings.findChildViewById<SecondPicker>(view, R.id.second_picker)
                    if (secondPicker != null) {
                        // This is reached only when all four pickers were found; the cast throws
                        // ClassCastException if the layout root is not a RelativeLayout.
                        val root = view as RelativeLayout
                        binding = DurationPickerDialogBinding(
                            root,
                            hourPicker,
                            hundredthSecondPicker,
                            minutePicker,
                            secondPicker
                        )
                        return root
                    }
                }
            }
        }
        // getResourceName turns the ID into its full resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun updatePickers() {
        binding.hourPicker.setValue(duration.hours)
        binding.minutePicker.setValue(duration.minutes)
        binding.secondPicker.setValue(duration.seconds)
        // The hundredths picker is zeroed and hidden, so only the hours, minutes and seconds of
        // duration are shown.
        binding.hundredthSecondPicker.setValue(0)
        binding.hundredthSecondPicker.gone()
    }
}
