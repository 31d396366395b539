/*
 * Shows BodyCompositionListItem rows in a RecyclerView. Each row is inflated from one layout and
 * labelled with the metric's name resource, looked up by key. Setting items replaces the whole
 * list and redraws every row. Every view holder gets the same listener, which receives the row
 * taps.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.features.progress.domain.bodymetric.BodyMetricType
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.model.BodyCompositionListItem
import velrato.android.virtuagym.pro.kaisacoaching.R

class BodyCompositionListAdapter(private val listener: BodyCompositionListViewHolder.Listener) :
    RecyclerView.Adapter<BodyCompositionListViewHolder>() {

    var items: List<BodyCompositionListItem> = emptyList()
        set(value) {
            field = value
            // Redraws every row, since the list is replaced whole with no diff.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BodyCompositionListViewHolder =
        BodyCompositionListViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_body_composition_item, parent, false),
            listener
        )

    override fun onBindViewHolder(holder: BodyCompositionListViewHolder, position: Int) {
        val item = items[position]
        // When fromKey gives null, the label below falls back to the tissue name, so any key it
        // does not map is shown as tissue.
        val type = BodyMetricType.fromKey(item.bodyMetricType)
        val context = holder.itemView.context
        holder.bind(item, ExtensionsUtils.capitalizeFirstLetter(context.getString(type?.nameResId ?: R.string.body_composition_tissue)))
    }
}
