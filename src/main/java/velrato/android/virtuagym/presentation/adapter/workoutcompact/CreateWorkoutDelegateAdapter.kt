/*
 * Supplies the view holder for the create-workout entry of a delegate-based list. It inflates the
 * layout and wires the tap but binds nothing, since the tile shows no item data.
 */
package velrato.android.virtuagym.presentation.adapter.workoutcompact

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener

/** The "create workout" tile of a workout list; a tap (ActionClickListener case 9) goes to the WorkoutBus. */
class CreateWorkoutDelegateAdapter(val workoutBus: WorkoutBus) : ViewTypeDelegateAdapter {

    /**
     * This holder carries the bus so that the click handler for case 9, which receives the holder,
     * can reach it.
     */
    class CompactWorkoutActionViewHolder(parent: ViewGroup, val workoutBus: WorkoutBus) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.view_holder_create_workout, parent, false)
    ) {
        init {
            itemView.setOnClickListener(ActionClickListener(this, 9))
        }
    }

    /**
     * Each new holder gets this adapter's WorkoutBus.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = CompactWorkoutActionViewHolder(parent, workoutBus)

    /**
     * Left empty, because the inflated layout is static and nothing from the ListItem is shown.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
    }
}
