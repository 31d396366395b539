/*
 * Holds the bound views of one day tile and fills its injected bus and accent color from the view
 * component found through its root view. A tap anywhere on the tile is routed to a
 * ViewClickDispatcher built with this holder and case 11.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.branding.AccentColor
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.workout.editor.WorkoutEditorBus
import velrato.virtuagym.client.android.databinding.ViewHolderWorkoutEditorDayBinding
import javax.inject.Inject
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.ViewClickDispatcher

/** A day tile of the day strip; dayItem is the day it shows. */
class WorkoutEditorDayItemViewHolder(val binding: ViewHolderWorkoutEditorDayBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        Injector.viewComponent(binding.root).inject(this)
        binding.root.setOnClickListener(ViewClickDispatcher(this, 11))
    }

    @Inject
    lateinit var bus: WorkoutEditorBus

    @Inject
    lateinit var accentColor: AccentColor

    lateinit var dayItem: WorkoutEditorDayListItem

    companion object {
        /**
         * Key under which WorkoutEditorDaysAdapter picks the day-tile delegate.
         */
        const val VIEW_TYPE = 1
    }
}
