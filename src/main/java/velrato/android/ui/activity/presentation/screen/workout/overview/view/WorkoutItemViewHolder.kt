package velrato.android.ui.activity.presentation.screen.workout.overview.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition

/** A workout row whose tap (ActionClickListener case 3) does nothing. */
class WorkoutItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var item: PlanDefinition? = null
}
