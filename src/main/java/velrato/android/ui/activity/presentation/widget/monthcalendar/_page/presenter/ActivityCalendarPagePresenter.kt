/*
 * Presents one page of the activity calendar. It listens on ActivityCalendarPageBus.dayClicked and
 * hands each tapped Timestamp to MultiTypeCallback case 5 with this presenter. Its View supplies
 * the month setup and a listener, and selects dates. The subject sits in a companion object, so
 * every subscribed page sees every tap, and the caller owns the returned Subscription.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page.presenter

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarListener
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarSetup
import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import rx.Subscription
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.ActivityCalendarPageBus

class ActivityCalendarPagePresenter : Presenter() {

    interface View {
        fun getMonthCalendarSetup(): MonthCalendarSetup?
        fun selectDate(date: Timestamp)
        fun getListener(): MonthCalendarListener?
    }

    /**
     * Reading this before it is assigned throws.
     */
    lateinit var view: View

    /** The page's day taps, from its day cells' bus. */
    fun subscribeToDayClicks(): Subscription = ActivityCalendarPageBus.dayClicked.subscribe(MultiTypeCallback(this, 5))
}
