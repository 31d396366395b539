/*
 * Holds the add-day row's binding, gets its bus and accent color injected from the view component
 * at construction, and routes root clicks through ViewClickDispatcher.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.branding.AccentColor
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.workout.editor.WorkoutEditorBus
import velrato.virtuagym.client.android.databinding.ViewHolderWorkoutEditorAddDayBinding
import javax.inject.Inject
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.ViewClickDispatcher

class WorkoutEditorAddDayItemViewHolder(val binding: ViewHolderWorkoutEditorAddDayBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        // The lateinit fields declared below have no initializers, so injecting here first does
        // not get them overwritten afterwards.
        Injector.viewComponent(binding.root).inject(this)
        binding.root.setOnClickListener(ViewClickDispatcher(this, 10))
    }
    @Inject
    lateinit var bus: WorkoutEditorBus
    @Inject lateinit var accentColor: AccentColor

    companion object {
        const val VIEW_TYPE = 0
    }
}
