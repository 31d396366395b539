/*
 * Builds and binds a diary training row. The name goes into one text view and a formatted duration
 * and energy line into the other. A tap hands the bound row to the callback given to the adapter.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.pro.kaisacoaching.R

/** A training row: its name, duration and energy; a tap opens the training's details. */
class DiaryTrainingDelegateAdapter(private val onTrainingClicked: (DiaryTrainingItem) -> Unit) : ViewTypeDelegateAdapter {

    /**
     * Looks the two text views up once per holder, so binding does no view searches.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.training_name)
        val subtitle: TextView = view.findViewById(R.id.training_subtitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_diary_training, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        holder as ViewHolder
        val training = (item as DiaryTrainingItem).training
        holder.name.text = training.name
        // The string resource receives durationMinutes first and calories second, so its
        // placeholders must take them in that order.
        holder.subtitle.text = holder.itemView.context.getString(R.string.diary_training_subtitle, training.durationMinutes, training.calories)
        // Replaced on every bind, so a recycled holder reports the row it shows now, not one it
        // showed earlier.
        holder.itemView.setOnClickListener { onTrainingClicked(item) }
    }
}
