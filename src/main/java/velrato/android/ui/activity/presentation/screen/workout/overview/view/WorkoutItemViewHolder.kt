/*
 * Holds one workout row of the overview list and wires a tap anywhere on the row to
 * ActionClickListener case 3, passing this holder.
 */
package velrato.android.ui.activity.presentation.screen.workout.overview.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener

/** A workout row whose tap (ActionClickListener case 3) does nothing. */
class WorkoutItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Whoever binds the row sets this; it stays null until then.
     */
    var item: PlanDefinition? = null

    init {
        itemView.setOnClickListener(ActionClickListener(this, 3))
    }
}
