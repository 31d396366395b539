/*
 * Inflates the activity row layout once, and bind fills it from an ActivityListItem. The
 * definition's name goes to the text view, and the selection flag sets both the activated state
 * and the background colour. The thumbnail is loaded through the application component's image
 * loader. A tap on the row goes to ActionClickListener case 4 with this holder, and item and
 * onItemClickedListener are the state that handler can read. item is only non-null once bind has
 * run.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener

/** One activity row: thumbnail and name, highlighted while selected. */
class ActivityListItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.view_holder_activity_list_item, parent, false)
) {

    /**
     * The owner sets this to hear which bound item was tapped; it receives the item, not an
     * adapter position.
     */
    interface OnItemClickedListener {
        fun onItemClicked(item: ActivityListItem)
    }

    var item: ActivityListItem? = null
    var onItemClickedListener: OnItemClickedListener? = null

    private val name: TextView = itemView.findViewById(R.id.activity_name)
    private val thumbnail: ImageView = itemView.findViewById(R.id.activity_thumbnail)

    init {
        itemView.setOnClickListener(ActionClickListener(this, 4))
    }

    fun bind(item: ActivityListItem, isSelected: Boolean) {
        this.item = item
        name.text = item.definition.name
        // Both the activated flag and the background follow isSelected on every bind, so a
        // recycled holder drops an old highlight when rebound unselected.
        itemView.isActivated = isSelected
        itemView.setBackgroundResource(if (isSelected) R.color.secondary_grey else android.R.color.transparent)
        // The application object must be a VelratoAppBase, or this cast throws ClassCastException.
        val imageLoader = (itemView.context.applicationContext as VelratoAppBase).component.imageLoader
        val builder = imageLoader.load(item.definition.thumbnail, ImageQualityPath.ACTIVITY_EQUIPMENT_600_600)
        // The kettlebell drawable shows if the image fails to load; the builder is finished by
        // into only after it is resized to thumbnail size.
        builder.errorImage(R.drawable.ic_kettlebell)
        builder.resizeToThumbnail()
        builder.into(thumbnail)
    }
}
