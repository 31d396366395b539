package velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.presenter

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarListener
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarSetup
import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import rx.Observable
import rx.Subscription

class CalendarPagePresenter : Presenter() {

    interface View {
        fun getMonthCalendarSetup(): MonthCalendarSetup?
        fun selectDate(date: Timestamp)
        fun getListener(): MonthCalendarListener?
    }

    lateinit var view: View

    /** The page's date taps. */
    fun subscribeToDateClicks(dateClicks: Observable<Timestamp>): Subscription = dateClicks.subscribe(MultiTypeCallback(this, 1))
}
