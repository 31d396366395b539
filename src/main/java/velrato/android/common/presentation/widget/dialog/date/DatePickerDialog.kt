/*
 * Shows a date picker in a plain Dialog whose OK and Cancel buttons report to an
 * OkCancelDialog.Listener. Callers set the date fields, maxDate, forceSpinner, textColor and
 * listener before the dialog is created. onCreate reads them once, picks the spinner or the
 * calendar picker, and initialises it. getSelectedDate reads the picker back, so it works only
 * after onCreate has assigned datePicker. Before Android M the context gets a Holo light dialog
 * theme and the spinner is always used.
 */
package velrato.android.common.presentation.widget.dialog.date

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.view.ContextThemeWrapper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.features.common.databinding.DialogDatePickerBinding
import java.util.Calendar

class DatePickerDialog(context: Context) : Dialog(if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog) else context) {
    var year: Int = 0
    /**
     * Zero-based as in Calendar.MONTH, so 0 is January.
     */
    var month: Int = 0
    var dayOfMonth: Int = 0
    var listener: OkCancelDialog.Listener? = null
    var maxDate: Timestamp? = null
    lateinit var datePicker: DatePicker
    lateinit var binding: DialogDatePickerBinding
    var forceSpinner: Boolean = false
    var textColor: Int = 0

    init {
        val currentDate = Calendar.getInstance()
        setDate(currentDate)
    }

    constructor(context: Context, listener: OkCancelDialog.Listener?) : this(context) {
        // The init block has already set today's date, and this repeats it before storing the
        // listener.
        val currentDate = Calendar.getInstance()
        setDate(currentDate)
        this.listener = listener
    }

    fun getSelectedDate(): Calendar {
        val calendar = Calendar.getInstance()
        // Only year, month and day come from the picker. Hour, minute and second stay at the
        // current time.
        calendar.set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
        return calendar
    }

    fun setDate(date: Calendar) {
        year = date.get(Calendar.YEAR)
        month = date.get(Calendar.MONTH)
        dayOfMonth = date.get(Calendar.DAY_OF_MONTH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDatePickerBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // Both pickers are in the layout and one is hidden. The calendar one is used only from M
        // onward and only when forceSpinner is false.
        if (forceSpinner || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            binding.datePickerCalendar.visibility = View.GONE
            binding.datePickerSpinner.visibility = View.VISIBLE
            datePicker = binding.datePickerSpinner
        } else {
            binding.datePickerCalendar.visibility = View.VISIBLE
            binding.datePickerSpinner.visibility = View.GONE
            datePicker = binding.datePickerCalendar
        }

        binding.buttonOk.setOnClickListener {
            // Throws if no listener was set. The dialog is passed but not dismissed here, so
            // closing it is left to the listener.
            listener!!.onOkClicked(this)
        }

        binding.buttonCancel.setOnClickListener {
            listener!!.onCancelClicked(this)
        }
        // A maxDate whose getValue() is 0 or less, such as 0, sets no bound.
        if (maxDate != null) {
            // Only limit the picker when a max date is set
            if (maxDate!!.getValue() > 0) {
                datePicker.maxDate = maxDate!!.toMillis()
            }
        }

        binding.buttonOk.setTextColor(textColor)
        binding.buttonCancel.setTextColor(textColor)
        // Runs last, so the picker shows the date fields as they were when the dialog was created.
        // The null means no change callback, so the choice is read only through getSelectedDate.
        datePicker.init(year, month, dayOfMonth, null)
    }
}
