package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import android.widget.CompoundButton
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryListItemView

/** A switch's checked-change listener; action selects which target receives the change. */
class CheckedChangeDispatcher(val target: Any, val action: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Any action other than 8 does nothing. The target must match its action, or the cast
        // throws.
        when (action) {
            // A training summary row: its option takes the new state and the row reports it.
            8 -> (target as TrainingSummaryListItemView).apply {
                item.isChecked = isChecked
                onItemChanged(item)
            }
        }
    }
}
