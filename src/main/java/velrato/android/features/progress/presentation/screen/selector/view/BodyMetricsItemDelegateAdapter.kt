/*
 * Creates and binds metric rows for BodyMetricsAdapter. Each bind shows the name, sets the check
 * box without echoing it to the listener, and shows the drag handle only for picked rows.
 * touchHelper must be set from outside for the handle to start drags; while it is null, touches on
 * the handle do nothing.
 */
package velrato.android.features.progress.presentation.screen.selector.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.features.progress.presentation.screen.selector.model.BodyMetricsListItem
import velrato.android.virtuagym.pro.kaisacoaching.R

/** A metric row: its name, a check box to pick it and, on picked rows, a handle that starts a drag through the screen's touch helper. */
class BodyMetricsItemDelegateAdapter(private val listener: BodyMetricsAdapter.Listener) : ViewTypeDelegateAdapter {

    var touchHelper: ItemTouchHelper? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each of these ids must be in the row layout; a missing one fails when the holder is
         * built.
         */
        val name: TextView = view.findViewById(R.id.metric_name)
        val checkbox: CheckBox = view.findViewById(R.id.metric_checkbox)
        val dragHandle: ImageView = view.findViewById(R.id.drag_handle)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_body_metric_item, parent, false))

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Both casts throw if the adapter hands over another holder or item type.
        holder as ViewHolder
        item as BodyMetricsListItem
        holder.name.text = item.name
        // Removing the old listener first keeps the isChecked assignment from reporting a change
        // for the item this holder showed before.
        holder.checkbox.setOnCheckedChangeListener(null)
        holder.checkbox.isChecked = item.isSelected
        // The lambda captures this bind's item, so a check reports the row currently shown.
        holder.checkbox.setOnCheckedChangeListener { _, isChecked -> listener.onItemSelected(item, isChecked) }
        // INVISIBLE keeps the handle's space, so names line up on picked and unpicked rows.
        holder.dragHandle.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        holder.dragHandle.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                // Starts the drag on touch down, because long-press dragging is off in the drag
                // helper. Unpicked rows still get no drag flags there.
                touchHelper?.startDrag(holder)
            }
            // Returning false leaves the event unconsumed for other handlers.
            false
        }
    }
}
