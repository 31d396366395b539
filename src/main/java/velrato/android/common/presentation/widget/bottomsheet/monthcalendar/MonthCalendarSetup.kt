package velrato.android.common.presentation.widget.bottomsheet.monthcalendar

/** How a month calendar behaves: [selectOnClick] makes a clicked date the selected one. */
class MonthCalendarSetup(val selectOnClick: Boolean)
