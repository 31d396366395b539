/*
 * Shows one thumbnail per WorkoutEditorImageItem, loaded through the app component's image loader.
 * A tap rewrites the isSelected flags of the shared items list so only the tapped item stays
 * selected, rebinds every row so the backgrounds follow, then reports the chosen item to the
 * listener.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorImageItem
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The images found for the workout's cover; a tap on one selects it. */
class WorkoutEditorImagesAdapter(val listener: Listener) : RecyclerView.Adapter<WorkoutEditorImagesAdapter.ViewHolder>() {

    interface Listener {
        fun onImageClicked()

        fun onImageSelected(item: WorkoutEditorImageItem)
    }

    class ViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    var items: List<WorkoutEditorImageItem> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.view_holder_workout_editor_image, parent, false) as ImageView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.image.isActivated = item.isSelected
        holder.image.setBackgroundResource(if (item.isSelected) R.color.workout_image_selected else android.R.color.transparent)
        holder.image.setOnClickListener {
            // Identity check: with three items and a tap on the second, the first and third become
            // false and the second true.
            items.forEach { it.isSelected = it === item }
            notifyDataSetChanged()
            listener.onImageSelected(item)
        }
        val imageLoader = (holder.image.context.applicationContext as VelratoAppBase).component.imageLoader
        imageLoader.load(item.thumbnail).into(holder.image)
    }
}
