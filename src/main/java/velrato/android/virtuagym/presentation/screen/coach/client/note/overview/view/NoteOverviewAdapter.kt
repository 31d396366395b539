/*
 * Shows note items in a recycler list, binding each row's type name and body. ListAdapter works
 * out list changes from the two diff rules below.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverViewNoteItem
import velrato.virtuagym.client.android.databinding.ViewHolderNoteOverviewItemBinding

class NoteOverviewAdapter :
    ListAdapter<NoteOverViewNoteItem, NoteOverviewAdapter.NoteViewHolder>(Diff) {

    class NoteViewHolder(val binding: ViewHolderNoteOverviewItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder =
        NoteViewHolder(ViewHolderNoteOverviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        val item = getItem(position)
        /**
         * A null type shows an empty label instead of failing.
         */
        holder.binding.type.text = item.type?.name ?: ""
        holder.binding.body.text = item.body
    }

    private object Diff : DiffUtil.ItemCallback<NoteOverViewNoteItem>() {
        /**
         * Rows are matched by uid, so a note whose text changes keeps its row and is rebound.
         */
        override fun areItemsTheSame(oldItem: NoteOverViewNoteItem, newItem: NoteOverViewNoteItem) = oldItem.uid == newItem.uid

        /**
         * Data class equality compares every field, so a change in any field, even the timestamp,
         * triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: NoteOverViewNoteItem, newItem: NoteOverViewNoteItem) = oldItem == newItem
    }
}
