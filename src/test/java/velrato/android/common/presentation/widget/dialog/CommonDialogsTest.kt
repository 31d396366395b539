/*
 * Shows each shared dialog on a plain AppCompat activity, sets values, presses OK and checks what
 * reaches the listener or the activity. The checks cover the date picker's date and max date, the
 * duration and unit pickers' float values, and the Bluetooth prompt's settings intent. The OK
 * button is found by the shared R.id.button_ok. OkListener keeps the dialog passed to onOkClicked
 * so its value can be read afterwards.
 */
package velrato.android.common.presentation.widget.dialog

import android.app.Dialog
import android.provider.Settings
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.bluetooth.RequestBluetoothEnabledDialog
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog
import velrato.android.common.presentation.widget.dialog.duration.DurationPickerDialog
import velrato.android.common.presentation.widget.dialog.unit.UnitPickerDialog
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.virtuagym.pro.kaisacoaching.R
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CommonDialogsTest {

    /**
     * Created once per test, since JUnit makes a new instance for each test method.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private class OkListener : OkCancelDialog.Listener {
        var okDialog: Dialog? = null
        override fun onOkClicked(dialog: Dialog?) {
            okDialog = dialog
        }
        override fun onCancelClicked(dialog: Dialog?) {}
    }

    /**
     * performClick runs the OK handler at once, on the test thread.
     */
    private fun clickOk(dialog: Dialog) = dialog.findViewById<Button>(R.id.button_ok).performClick()

    @Test
    fun datePickerHandsThePickedDateBackAndHoldsItsMaxDate() {
        val listener = OkListener()
        val dialog = DatePickerDialog(activity, listener)
        dialog.setDate(Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5) })
        val max = Calendar.getInstance().apply { set(2024, Calendar.DECEMBER, 31) }
        // Timestamp holds seconds, so the millis are divided by 1000, and the picker's max date
        // comes back truncated to whole seconds. For example, 1000123 ms becomes 1000 s and then
        // 1000000 ms, which is why the expected value divides and then multiplies.
        dialog.maxDate = Timestamp(max.timeInMillis / 1000L)
        dialog.show()
        clickOk(dialog)

        val picked = (listener.okDialog as DatePickerDialog).getSelectedDate()
        assertEquals(listOf(2024, Calendar.MARCH, 5), listOf(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH)))
        assertEquals(max.timeInMillis / 1000L * 1000L, dialog.datePicker.maxDate)
    }

    @Test
    fun datePickerWithoutAMaxDateValueOrForcedSpinner() {
        val dialog = DatePickerDialog(activity, OkListener())
        // A zero timestamp is expected to leave no limit, so the picker's max date must end up
        // after the current time.
        dialog.maxDate = Timestamp(0)
        // With forceSpinner set, datePicker must refer to the spinner-style picker in the binding.
        dialog.forceSpinner = true
        dialog.show()
        assertTrue(dialog.datePicker === dialog.binding.datePickerSpinner)
        assertTrue(dialog.datePicker.maxDate > System.currentTimeMillis())
    }

    @Test
    fun durationPickerHandsBackThePickedDuration() {
        val listener = OkListener()
        val dialog = DurationPickerDialog(activity)
        // The expected result below, 3600 + 30·60 + 3 = 5403, shows that the first argument counts
        // hours and the third counts seconds. The minute picker change replaces the 2.
        dialog.duration = Duration(1, 2, 3, 0)
        dialog.listener = listener
        dialog.show()
        dialog.binding.minutePicker.value = 30
        clickOk(dialog)

        // The value is reported in seconds: 1 h 30 min 3 s is 5403.
        assertEquals(3600f + 30 * 60f + 3f, (listener.okDialog as ValueFloatDialog).value)
        assertEquals(30, dialog.duration.minutes)
    }

    @Test
    fun unitPickerHandsBackThePickedValue() {
        val listener = OkListener()
        val dialog = UnitPickerDialog(activity).apply {
            unitName = "steps"
            minValue = 1000
            maxValue = 50000
            // The range runs from 1000 to 50000 in steps of 500.
            steps = Increment.of(500f)
            value = 8000f
            this.listener = listener
        }
        dialog.show()
        // The initial 8000 is reported back before any change.
        assertEquals(8000f, dialog.value)
        // Picker position 2 maps to 1000 + 2 × 500 = 2000, so positions are step indices counted
        // from the minimum, not raw values.
        dialog.findViewById<android.widget.NumberPicker>(R.id.unit_picker).value = 2
        clickOk(dialog)

        assertEquals(2000f, (listener.okDialog as ValueFloatDialog).value)
    }

    @Test
    fun bluetoothPromptOpensTheBluetoothSettings() {
        val dialog = RequestBluetoothEnabledDialog(activity)
        dialog.show()
        clickOk(dialog)

        // OK must start an activity with the Bluetooth settings action and also close the dialog.
        val started = shadowOf(activity).nextStartedActivity
        assertNotNull(started)
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, started.action)
        assertFalse(dialog.isShowing)
    }
}
