/*
 * Checks how month calendar pages react to date taps. The generic page presenter selects a date
 * only when the setup asks for it but always tells the listener. A tap on an activity calendar day
 * cell travels over the page bus to the activity page presenter. The day page fragment switches
 * its list to wrap-content height once items are set. One PageView class serves as the view for
 * both presenter types and records the selected and clicked dates.
 */
package velrato.android.common.presentation.widget.bottomsheet.monthcalendar

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rx.subjects.PublishSubject
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.presenter.CalendarPagePresenter
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.ActivityCalendarPageBus
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.presenter.ActivityCalendarPagePresenter
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalendarDayViewHolder
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view.CalendarDayPageFragment

@RunWith(RobolectricTestRunner::class)
class CalendarPagesTest {

    /**
     * setup may be null, and the first test expects the presenter to treat null as not selecting
     * on click.
     */
    private class PageView(val setup: MonthCalendarSetup?) : CalendarPagePresenter.View, ActivityCalendarPagePresenter.View {
        val selected = mutableListOf<Timestamp>()
        val clicked = mutableListOf<Timestamp>()
        override fun getMonthCalendarSetup() = setup
        override fun selectDate(date: Timestamp) { selected += date }
        /**
         * Each call returns a new listener object, but every one appends to the same clicked list,
         * so it does not matter how often the presenter asks for it.
         */
        override fun getListener() = object : MonthCalendarListener {
            override fun onDateClicked(date: Timestamp) { clicked += date }
        }
    }

    @Test
    fun dateClickSelectsOnlyWhenTheSetupAsksAndAlwaysNotifies() {
        val day = Timestamp.now()
        val dates = PublishSubject.create<Timestamp>()
        val selecting = PageView(MonthCalendarSetup(selectOnClick = true))
        val plain = PageView(null)
        // Both presenters subscribe to the same subject, so a single onNext reaches both.
        CalendarPagePresenter().apply { view = selecting }.subscribeToDateClicks(dates)
        CalendarPagePresenter().apply { view = plain }.subscribeToDateClicks(dates)
        dates.onNext(day)
        assertEquals(listOf(day), selecting.selected)
        assertEquals(listOf(day), selecting.clicked)
        assertEquals(emptyList<Timestamp>(), plain.selected)
        assertEquals(listOf(day), plain.clicked)
    }

    @Test
    fun dayCellTapReachesTheActivityCalendarPage() {
        val day = Timestamp.now()
        val page = PageView(MonthCalendarSetup(selectOnClick = false))
        // Keeps the subscription so it can be ended after the click, which stops the presenter's
        // bus listening from outliving the test.
        val subscription = ActivityCalendarPagePresenter().apply { view = page }.subscribeToDayClicks()
        val cell = ActivityCalendarDayViewHolder(View(Robolectric.buildActivity(FragmentActivity::class.java).get()))
        // The cell gets its own new bus instance, and the presenter is still expected to receive
        // the tap.
        cell.bus = ActivityCalendarPageBus()
        cell.day = day
        cell.itemView.performClick()
        subscription.unsubscribe()
        assertEquals(emptyList<Timestamp>(), page.selected)
        assertEquals(listOf(day), page.clicked)
    }

    @Test
    fun dayPageListWrapsItsHeightOnceFilled() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CalendarDayPageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Sets a fixed 10 px height first so the assertion can tell that onItemsSet changed it.
        fragment.binding.recyclerView.layoutParams.height = 10
        fragment.onItemsSet()
        // Runs any work onItemsSet posted to the main thread before the height is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, fragment.binding.recyclerView.layoutParams.height)
    }
}
