/*
 * Feeds a RecyclerView from one flat list of diary rows and hands each row to the delegate
 * registered for its view type. setItems replaces the list and redraws everything. getItemViewType
 * reads the type from the row itself. Creating and binding a holder both look that type up in the
 * same map, so a holder is bound by the delegate that made it.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

/** The diary's rows: day headers, the trainings of each day and the days without any. */
class DiaryAdapter(
    onTrainingClicked: (DiaryTrainingItem) -> Unit,
    emptyItemListener: DiaryDayEmptyDelegateAdapter.Listener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Readable from outside so callers can map a position back to its row; only setItems replaces
     * it.
     */
    var items: List<ListItem> = emptyList()
        private set

    /**
     * Keyed by the companion's type constants, which the diary row classes return from
     * getViewType; getValue throws NoSuchElementException for any other type.
     */
    private val delegates: Map<Int, ViewTypeDelegateAdapter> = mapOf(
        TYPE_HEADER to DiaryDayHeaderDelegateAdapter(),
        TYPE_TRAINING to DiaryTrainingDelegateAdapter(onTrainingClicked),
        TYPE_EMPTY to DiaryDayEmptyDelegateAdapter(emptyItemListener),
    )

    fun setItems(items: List<ListItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getViewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates.getValue(viewType).onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Looks the type up again from the position's row, so the pair matches getItemViewType;
        // for example, rows [header, training, empty] give types 0, 1 and 2.
        delegates.getValue(getItemViewType(position)).onBindViewHolder(holder, items[position])
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_TRAINING = 1
        const val TYPE_EMPTY = 2
    }
}
