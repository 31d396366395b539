package velrato.android.virtuagym.presentation.adapter.workoutcompact

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener

/**
 * The row view is inflated against parent for its layout params only; attachToRoot is false
 * because the RecyclerView adds the view itself.
 */
class WorkoutPreviewViewHolder(parent: ViewGroup, val workoutBus: WorkoutBus) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.view_holder_workout_preview, parent, false)
) {

    interface Listener {
        fun onWorkoutClicked(item: PlanDefinition)
    }

    var listener: Listener? = null

    /**
     * Set by bind; reading it before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var item: PlanDefinition

    init {
        itemView.setOnClickListener(ActionClickListener(this, 10))
    }

    fun bind(item: PlanDefinition) {
        this.item = item
        itemView.findViewById<TextView>(R.id.workout_name).text = item.name
        // The count picks the plural form and also fills the number in: in English, 1 day name
        // uses the "one" form and 3 use "other", shown with 3.
        itemView.findViewById<TextView>(R.id.workout_days).text =
            itemView.resources.getQuantityString(R.plurals.workout_preview_days, item.dayNames.size, item.dayNames.size)
    }
}
