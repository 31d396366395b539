package velrato.android.ui.activity.presentation.screen.activity.history.view

import rx.subjects.PublishSubject
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListItemViewHolder
import javax.inject.Inject

/** The taps of the activity history: a graph bar or a list row, by adapter position. */
class ActivityHistoryBus @Inject constructor() {

    /**
     * The subjects live in the companion, so every bus instance shares the same two streams. A
     * PublishSubject only delivers taps to subscribers present at the time of the tap.
     */
    companion object {
        @JvmField
        val graphItemClicked: PublishSubject<ActivityHistoryGraphItemViewHolder.GraphItemClicked> = PublishSubject.create()

        @JvmField
        val listItemClicked: PublishSubject<ActivityHistoryListItemViewHolder.ListItemClicked> = PublishSubject.create()
    }
}
