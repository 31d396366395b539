/*
 * Creates and binds the numbered day entries of the workout editor's day list. Each bind stores
 * the item on the holder, reattaches a click listener that emits that item on
 * WorkoutEditorBus.dayClicks, and shows its number. It then colors the entry by selection: accent
 * background with white text when selected, secondary background with primary text otherwise.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.workout.editor.WorkoutEditorBus
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.ViewHolderWorkoutEditorDayBinding

class WorkoutEditorDayItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ViewHolderWorkoutEditorDayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return WorkoutEditorDayItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as WorkoutEditorDayItemViewHolder).let {
            val dayItem = (item as WorkoutEditorDayListItem)
            it.dayItem = dayItem
            // The listener captures this bind's dayItem, so a recycled holder emits the item it
            // was last bound to.
            it.binding.container.setOnClickListener { view ->
                WorkoutEditorBus.dayClicks.onNext(dayItem)
            }
            it.binding.number.text = dayItem.number.toString()

            // Both branches set text color and tint because a recycled holder keeps its previous
            // item's colors; a holder that last showed a selected day would otherwise keep white
            // text.
            if (dayItem.isSelected) {
                it.binding.number.setTextColor(Color.WHITE)
                it.binding.colorBackground.backgroundTintList =
                    ColorStateList.valueOf(it.accentColor.getColor())
            } else {
                it.binding.colorBackground.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            it.itemView.context,
                            R.color.bg_screen_secondary
                        )
                    )
                it.binding.number.setTextColor(
                    ContextCompat.getColor(
                        it.itemView.context,
                        R.color.fg_text_primary
                    )
                )
            }
        }
    }

}
