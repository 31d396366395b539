package velrato.android.ui.activity.presentation.widget.monthcalendar._page

import rx.subjects.PublishSubject
import velrato.android.common.data.unit.Timestamp
import javax.inject.Inject

/** Carries the day taps of the activity calendar's day cells to the page that shows them. */
class ActivityCalendarPageBus @Inject constructor() {

    /**
     * Shared by all instances; PublishSubject does not replay, so taps before subscribing are
     * lost.
     */
    companion object {
        @JvmField
        val dayClicked: PublishSubject<Timestamp> = PublishSubject.create()
    }
}
