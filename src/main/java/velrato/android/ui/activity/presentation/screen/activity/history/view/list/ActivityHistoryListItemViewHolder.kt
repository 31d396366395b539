package velrato.android.ui.activity.presentation.screen.activity.history.view.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryBus
import javax.inject.Inject
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener

/** One row of the activity history list; a tap goes out on ActivityHistoryBus (ActionClickListener case 2). */
class ActivityHistoryListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @Inject
    lateinit var activityHistoryBus: ActivityHistoryBus

    init {
        itemView.setOnClickListener(ActionClickListener(this, 2))
    }

    /**
     * The adapter position of the tapped row.
     */
    class ListItemClicked(val position: Int)
}
