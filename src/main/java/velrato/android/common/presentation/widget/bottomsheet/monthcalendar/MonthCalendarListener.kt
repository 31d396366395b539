package velrato.android.common.presentation.widget.bottomsheet.monthcalendar

import velrato.android.common.data.unit.Timestamp

interface MonthCalendarListener {
    fun onDateClicked(date: Timestamp)
}
