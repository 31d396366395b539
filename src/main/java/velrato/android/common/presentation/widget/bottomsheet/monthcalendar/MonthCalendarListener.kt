package velrato.android.common.presentation.widget.bottomsheet.monthcalendar

import velrato.android.common.data.unit.Timestamp

/** Hears of the dates clicked in a month calendar. */
interface MonthCalendarListener {
    fun onDateClicked(date: Timestamp)
}
