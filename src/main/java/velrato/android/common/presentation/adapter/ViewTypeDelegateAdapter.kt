package velrato.android.common.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Creates and binds the rows of one view type of a delegate list. */
interface ViewTypeDelegateAdapter {
    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /**
     * Called again whenever a recycled holder shows another item, so every field must be rebound.
     */
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem)
}
