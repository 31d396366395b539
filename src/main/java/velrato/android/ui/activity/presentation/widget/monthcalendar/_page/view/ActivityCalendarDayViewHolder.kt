package velrato.android.ui.activity.presentation.widget.monthcalendar._page.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.data.unit.Timestamp
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.ActivityCalendarPageBus
import javax.inject.Inject
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener

/** One day cell of the activity calendar; a tap (ActionClickListener case 5) posts [day] on the bus. */
class ActivityCalendarDayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Injected, not passed in; stays unset until an injector fills it.
     */
    @Inject
    lateinit var bus: ActivityCalendarPageBus

    /**
     * Set on bind; a tap on a cell whose day was never set throws.
     */
    lateinit var day: Timestamp

    init {
        // Registered once per holder; rebinding only changes day.
        itemView.setOnClickListener(ActionClickListener(this, 5))
    }
}
