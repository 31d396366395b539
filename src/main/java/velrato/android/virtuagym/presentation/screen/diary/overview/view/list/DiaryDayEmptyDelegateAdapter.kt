/*
 * Builds and binds the diary row for a day without trainings. Each holder carries the listener
 * given to the adapter and the last item bound to it. It hands itself to its click listener once,
 * when it is created.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener
import velrato.android.virtuagym.pro.kaisacoaching.R

class DiaryDayEmptyDelegateAdapter(private val listener: Listener) : ViewTypeDelegateAdapter {

    fun interface Listener {
        fun onEmptyItemClicked(item: DiaryDayEmptyItem)
    }

    class ViewHolder(view: View, val listener: Listener) : RecyclerView.ViewHolder(view) {
        /**
         * Set only by onBindViewHolder; reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var item: DiaryDayEmptyItem

        init {
            // Installed once per holder, not on each bind; later binds only change the holder's
            // item field.
            itemView.setOnClickListener(ActionClickListener(this, 25))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_diary_day_empty, parent, false), listener)

    /**
     * Binding only replaces the held item; the click listener set at creation stays as it is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as ViewHolder).item = item as DiaryDayEmptyItem
    }
}
