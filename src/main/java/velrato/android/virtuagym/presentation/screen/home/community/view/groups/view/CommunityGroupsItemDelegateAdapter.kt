/*
 * Creates and binds the community groups row, a horizontal RecyclerView of group tiles. The layout
 * manager, the spacing and a new GroupCardItemAdapter are set up once per holder, at creation.
 * Binding only hands the row's group list to that holder's own tile adapter.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.groups.view

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.widget.recyclerviewdecoration.HorizontalSpaceItemDecoration
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.model.CommunityGroupsItem
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.ViewHolderHomeCommunityGroupsBinding

/** The community screen's groups row: a horizontal list of group tiles. */
class CommunityGroupsItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CommunityGroupsBindingInflater(parent).invoke()
        binding.recyclerView.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        // Added only at creation, so rebinding never stacks another spacing decoration.
        binding.recyclerView.addItemDecoration(
            HorizontalSpaceItemDecoration(parent.resources.getDimensionPixelSize(R.dimen.content_spacing))
        )
        // One adapter per holder, so each row keeps its own tiles; onBindViewHolder relies on
        // finding this type here.
        binding.recyclerView.adapter = GroupCardItemAdapter()
        return CommunityGroupsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // The casts require a holder made by this delegate and a CommunityGroupsItem row.
        val binding = (holder as CommunityGroupsViewHolder).binding
        (binding.recyclerView.adapter as GroupCardItemAdapter).setItems((item as CommunityGroupsItem).groups)
    }

    class CommunityGroupsViewHolder(val binding: ViewHolderHomeCommunityGroupsBinding) : RecyclerView.ViewHolder(binding.root)
}
