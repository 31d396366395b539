/*
 * Renders a mixed list of day tiles and the add-day tile by handing creation and binding to one
 * delegate adapter per view type, taken from each item's getViewType().
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem

/** The day strip: the day tiles, then "+ day". */
class WorkoutEditorDaysAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list doesn't notify the RecyclerView, so the caller has to request the
     * refresh.
     */
    var items: List<ListItem> = emptyList()

    /**
     * Keys must be distinct view types; an item whose type has no entry here makes getValue throw
     * NoSuchElementException.
     */
    private val delegates = mapOf(
        WorkoutEditorAddDayItemViewHolder.VIEW_TYPE to WorkoutEditorAddDayItemDelegateAdapter(),
        WorkoutEditorDayItemViewHolder.VIEW_TYPE to WorkoutEditorDayItemDelegateAdapter()
    )

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getViewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates.getValue(viewType).onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegates.getValue(getItemViewType(position)).onBindViewHolder(holder, items[position])
    }
}
