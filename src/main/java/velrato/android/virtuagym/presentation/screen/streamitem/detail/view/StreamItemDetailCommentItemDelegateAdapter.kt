/*
 * Supplies the RecyclerView view type for comment rows on a stream item detail screen: it inflates
 * the row binding and, on bind, passes the ListItem cast to a comment item to its holder. The
 * inner holder gets its collaborators by injection as soon as it is created. bindItem then stores
 * the item and fills the avatar, name, relative time, staff label, report and block menu, comment
 * text and like controls. The click listeners are ItemActionClickListener instances that read the
 * holder's item, bus and adapter listener, so a click only works after bindItem has run.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.view

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.setTextStyle
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor
import velrato.android.virtuagym.domain.reporting.ReportPresenter
import velrato.android.virtuagym.presentation.screen.streamitem.detail.StreamItemDetailBus
import velrato.android.virtuagym.presentation.screen.streamitem.detail.model.StreamItemDetailCommentItem
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.ViewHolderCommentListItemBinding
import javax.inject.Inject

class StreamItemDetailCommentItemDelegateAdapter(val listener: StreamItemDetailAdapter.Listener) : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return StreamItemDetailCommentItemViewHolder(
            ViewHolderCommentListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        holder as StreamItemDetailCommentItemViewHolder
        holder.bindItem(item as StreamItemDetailCommentItem)
    }

    /**
     * This is an inner class, so the adapter getter returns the enclosing delegate adapter, which
     * is how click handling reaches its listener.
     */
    inner class StreamItemDetailCommentItemViewHolder(val binding: ViewHolderCommentListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * These lateinit fields are filled by the injection in init; reading one before that
         * throws UninitializedPropertyAccessException.
         */
        @Inject lateinit var streamItemDetailBus: StreamItemDetailBus
        @Inject lateinit var imageLoader: ImageLoader
        @Inject lateinit var userDetails: UserDetails
        @Inject lateinit var clubFeatures: ClubFeatures
        @Inject lateinit var accentColor: AccentColor
        @Inject lateinit var blockUserInteractor: BlockUserInteractor
        @Inject lateinit var reportPresenter: ReportPresenter

        /**
         * Set on every bind, and read later by updateLikeCount and by ItemActionClickListener when
         * a click arrives.
         */
        lateinit var item: StreamItemDetailCommentItem

        val adapter: StreamItemDetailCommentItemDelegateAdapter
            get() = this@StreamItemDetailCommentItemDelegateAdapter

        init {
            Injector.viewComponent(binding.root).inject(this)
        }

        fun bindItem(commentItem: StreamItemDetailCommentItem) {
            item = commentItem

            // Holders are recycled, so each branch must set the image view itself, or a previous
            // row's avatar would remain.
            if (!commentItem.useDefaultAvatar) {
                val builder = imageLoader.load(commentItem.profileImageUrl, ImageQualityPath.ACTIVITY_STREAM_THUMB_64_64)
                builder.centerCrop()
                builder.into(binding.userProfileImage)
            } else {
                binding.userProfileImage.setImageResource(R.drawable.ic_gender_neutral)
            }

            // An empty display name is shown as "-".
            binding.username.text = item.userDisplayName.ifEmpty { "-" }
            // The timestamp is stored in seconds
            binding.postedTime.text = DateUtils.getRelativeTimeSpanString(item.timestamp * 1000L,
                System.currentTimeMillis(), 0, DateUtils.FORMAT_ABBREV_ALL)

            val staffLabel = binding.staffLabel
            if (item.isStaff) {
                // The drawable only combines the accent colour with an alpha value: an opaque
                // accent comes back from color with alpha 50 of 255, about 20 % opacity.
                val faintAccent = ColorDrawable(accentColor.getColor())
                faintAccent.alpha = 50
                staffLabel.backgroundTintList = ColorStateList.valueOf(faintAccent.color)
                staffLabel.visible()
            } else {
                staffLabel.gone()
            }

            // Both values are captured when the row is bound and used later by the menu lambda, so
            // a block made after binding is not reflected until the row is bound again.
            val showOptions = userDetails.canBlockUsers()
            val userIsBlocked = blockUserInteractor.isUserBlocked(item.userId)

            binding.menuIcon.apply {
                visible()
                onClick {
                    // A new PopupMenu is built on each click. Report is always shown. When
                    // blocking is allowed, exactly one of block or unblock is shown, depending on
                    // the captured state. Otherwise neither is shown.
                    PopupMenu(itemView.context, binding.menuIcon).apply {
                        menuInflater.inflate(R.menu.menu_report_item, menu)
                        menu.findItem(R.id.menu_report).isVisible = true
                        menu.findItem(R.id.menu_unblock_user).isVisible = showOptions && userIsBlocked
                        menu.findItem(R.id.menu_block_user).isVisible = showOptions && !userIsBlocked

                        // The menu handler receives this holder, giving it access to the bound
                        // item.
                        setOnMenuItemClickListener(StreamItemDetailMenuHandler(this@StreamItemDetailCommentItemViewHolder))
                    }.show()
                }
            }

            binding.comment.apply {
                // A blocked user's text is replaced by a placeholder in italics. Setting NORMAL in
                // the other branch undoes the italics a recycled holder may still carry.
                if (!blockUserInteractor.isUserBlocked(item.userId)) {
                    text = item.comment
                    setTextStyle(Typeface.NORMAL)
                } else {
                    text = itemView.context.getString(R.string.user_content_is_blocked)
                    setTextStyle(Typeface.ITALIC)
                }
            }

            // When the author is blocked, the like controls are hidden rather than disabled.
            val shouldHide = blockUserInteractor.isUserBlocked(item.userId)

            binding.apply {
                if (!shouldHide) {
                    likeTouchArea.visible()
                    likeIcon.visible()
                    stateLiked.visible()
                    numberOfLikes.visible()
                    if (item.isLiked) {
                        // A duration of 0 snaps the liked indicator to the stored state without a
                        // visible animation, which suits rebinding.
                        animateLikeIn(0)
                    } else {
                        animateLikeOut(0)
                    }
                    updateLikeCount()
                } else {
                    likeTouchArea.gone()
                    likeIcon.gone()
                    stateLiked.gone()
                    numberOfLikes.gone()
                }
            }

            // Profile clicks are only wired when profile access is not restricted and social
            // profiles are enabled for the club.
            if (!userDetails.isProfileAccessRestricted() && !clubFeatures.isSocialProfileDisabled()) {
                binding.userProfileImage.setOnClickListener(ItemActionClickListener(this@StreamItemDetailCommentItemViewHolder, ItemActionClickListener.OPEN_PROFILE_FROM_IMAGE))
                binding.username.setOnClickListener(ItemActionClickListener(this@StreamItemDetailCommentItemViewHolder, ItemActionClickListener.OPEN_PROFILE_FROM_NAME))
            }

            // The like listener is always attached, but its touch area is gone when the author is
            // blocked.
            binding.likeTouchArea.setOnClickListener(ItemActionClickListener(this@StreamItemDetailCommentItemViewHolder, ItemActionClickListener.TOGGLE_LIKE))
        }

        /**
         * The count is shown without formatting, so 1200 appears as "1200".
         */
        fun updateLikeCount() {
            binding.numberOfLikes.text = item.likeCount.toString()
        }

        /**
         * An overshoot tension of 4 makes the indicator grow past full size before settling at
         * scale 1.
         */
        fun animateLikeIn(duration: Long) {
            binding.stateLiked.apply {
                clearAnimation()
                animate()
                    .setInterpolator(OvershootInterpolator(4f))
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(duration)
            }
        }

        fun animateLikeOut(duration: Long) {
            binding.stateLiked.apply {
                clearAnimation()
                // If the indicator is already at scale 0, no animation is started. animateLikeIn
                // has no such check.
                if (scaleX != 0f) {
                    animate()
                        .setInterpolator(AccelerateInterpolator(1.2f))
                        .scaleX(0f)
                        .scaleY(0f)
                        .setDuration(duration)
                }
            }
        }
    }
}
