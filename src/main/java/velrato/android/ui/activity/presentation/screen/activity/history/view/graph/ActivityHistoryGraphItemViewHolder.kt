package velrato.android.ui.activity.presentation.screen.activity.history.view.graph

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryBus
import javax.inject.Inject
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener

/** One bar of the activity history graph; a tap goes out on ActivityHistoryBus (ActionClickListener case 1). */
class ActivityHistoryGraphItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @Inject
    lateinit var activityHistoryBus: ActivityHistoryBus

    init {
        itemView.setOnClickListener(ActionClickListener(this, 1))
    }

    /**
     * The adapter position of the tapped bar.
     */
    class GraphItemClicked(val position: Int)
}
