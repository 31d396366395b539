/*
 * Shows a group as a square card in a RecyclerView, through a delegate adapter. Creating a holder
 * sizes it from the parent's width, and binding fills in the image and title and sets a click that
 * opens the group. Each holder gets its image loader and navigator injected when it is built,
 * before any bind. The item is reset on every bind and read again when the card is clicked.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.groups.view

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import velrato.android.common.extensions.onClick
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.model.GroupCardGroupItem
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.ViewHolderGroupCardItemBinding

import javax.inject.Inject

class GroupCardGroupItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ViewHolderGroupCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // The card is a square whose side is a share of the parent's width
        val size = (parent.measuredWidth * 0.425f).toInt()

        // Inflating with a parent gives the root layout params, so they can be set directly here.
        binding.root.layoutParams.width = size
        binding.root.layoutParams.height = size

        return GroupCardGroupItemViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Both casts expect only this adapter's holder and a GroupCardGroupItem, and anything else
        // throws ClassCastException.
        val viewHolder = holder as GroupCardGroupItemViewHolder
        viewHolder.item = (item as GroupCardGroupItem)

        // The click reads item when the card is tapped, so a recycled holder opens the group it
        // was last bound to.
        holder.itemView.onClick {
            holder.navigator.openGroup(viewHolder.item.groupId)
        }

        val avatarUrl = viewHolder.item.avatarUrl
        // A null or empty URL shows the placeholder directly and skips the loader.
        if (TextUtils.isEmpty(avatarUrl)) {
            val placeholder = ContextCompat.getDrawable(holder.itemView.context, R.drawable.placeholder_group)
            viewHolder.binding.image.setImageDrawable(placeholder)
        } else {
            // The image is cropped to fill the square card, and the same placeholder appears if
            // loading fails.
            val builder = viewHolder.imageLoader.load(avatarUrl, ImageQualityPath.GROUP_CARD_485_485)
            builder.centerCrop()
            builder.errorImage(R.drawable.placeholder_group)
            builder.into(viewHolder.binding.image)
        }
        viewHolder.binding.title.text = viewHolder.item.name
    }

    class GroupCardGroupItemViewHolder(
        val binding: ViewHolderGroupCardItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @Inject
        lateinit var imageLoader: ImageLoader

        lateinit var item: GroupCardGroupItem

        @Inject
        lateinit var navigator: Navigator

        init {
            // Injection runs in the constructor, so the lateinit loader and navigator are set
            // before onBindViewHolder uses them.
            Injector.viewComponent(itemView).inject(this)
        }
    }

}
