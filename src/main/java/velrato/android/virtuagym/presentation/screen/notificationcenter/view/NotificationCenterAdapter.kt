/*
 * Shows notifications as two-line rows using the platform's simple_list_item_2 layout, with the
 * title in text1 and the message in text2. setItems swaps the whole list and redraws every row.
 */
package velrato.android.virtuagym.presentation.screen.notificationcenter.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.model.notification.Notification

class NotificationCenterAdapter : RecyclerView.Adapter<NotificationCenterAdapter.ViewHolder>() {

    /**
     * Starts empty, so the list shows no rows before the first setItems.
     */
    private var items: List<Notification> = emptyList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val message: TextView = view.findViewById(android.R.id.text2)
    }

    fun setItems(notifications: List<Notification>) {
        items = notifications
        // With no per-item changes reported, this full refresh is the only change signal
        // RecyclerView gets here.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = items[position].title
        holder.message.text = items[position].message
    }

    override fun getItemCount(): Int = items.size
}
