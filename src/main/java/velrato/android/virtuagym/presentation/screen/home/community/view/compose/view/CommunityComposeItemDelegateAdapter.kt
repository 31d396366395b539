/*
 * Builds the community compose row: a spinner with a write post option at position 0 and an add
 * photo option at position 1. Choosing add photo snaps the spinner back to write post and tells
 * the listener. Binding does nothing, since the row shows no item data.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.compose.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.club.finder.view.UiActionRunnable
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.ViewHolderCommunityComposeItemBinding

/** The community feed's compose row: a spinner that picks what to post. */
class CommunityComposeItemDelegateAdapter(val listener: Listener) : ViewTypeDelegateAdapter {

    interface Listener {
        fun onAddPhotoSelected()
    }

    /**
     * Inflates without attaching, so the caller must add the returned view to its parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CommunityComposeItemViewHolder(ViewHolderCommunityComposeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
    }

    /**
     * Inner, so each holder can reach the adapter's listener.
     */
    inner class CommunityComposeItemViewHolder(val binding: ViewHolderCommunityComposeItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            val context = binding.root.context
            // The two labels must stay in the order of the position constants below.
            binding.spinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item,
                listOf(context.getString(R.string.community_compose_write_post), context.getString(R.string.community_compose_add_photo)))
            binding.spinner.post(UiActionRunnable(this, 4))
        }

        /** Called by the spinner's item selector with the chosen position. */
        fun onOptionSelected(position: Int) {
            // Example: picking add photo (1) resets the spinner to 0 and calls the listener, and
            // the reset reports 0, which does nothing here. Without the reset the spinner would
            // stay on 1, and picking it again would report no new selection.
            if (position == POSITION_ADD_PHOTO) {
                binding.spinner.setSelection(POSITION_WRITE_POST)
                listener.onAddPhotoSelected()
            }
        }
    }

    companion object {
        const val POSITION_WRITE_POST = 0
        const val POSITION_ADD_PHOTO = 1
    }
}
