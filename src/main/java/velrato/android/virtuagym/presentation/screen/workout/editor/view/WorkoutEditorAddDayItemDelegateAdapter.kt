/*
 * Creates and binds the view holder for the add-day list entry. Inflation happens once per holder,
 * while each bind reattaches a click listener that emits null on WorkoutEditorBus.addDayClicks and
 * tints the background with the holder's accent color.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.workout.editor.WorkoutEditorBus
import velrato.virtuagym.client.android.databinding.ViewHolderWorkoutEditorAddDayBinding

class WorkoutEditorAddDayItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            ViewHolderWorkoutEditorAddDayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return WorkoutEditorAddDayItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as WorkoutEditorAddDayItemViewHolder).let {
            // The emitted null carries no data; subscribers react only to the click itself.
            it.binding.colorBackground.setOnClickListener { view ->
                WorkoutEditorBus.addDayClicks.onNext(null)
            }
            // accentColor is injected in the holder's init block, so it is set before any bind
            // runs.
            it.binding.colorBackground.backgroundTintList =
                ColorStateList.valueOf(it.accentColor.getColor())
        }
    }

}
