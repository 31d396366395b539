/*
 * Creates and binds stream item rows for a delegate-based list. Each StreamItemDefaultViewHolder
 * injects its dependencies when built and fills the row in bindItem, loading Vimeo metadata and
 * the likers text asynchronously; toggleLike sends the like or unlike, then re-binds a copied item
 * with the new state, so bindItem is the one place the row is drawn.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import velrato.android.common.domain.api.socialupdate.requestbody.LikeRequestBody
import velrato.android.common.domain.vimeothumbnail.VimeoMetaDetailRequester
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.userlist.view.UserListActivity
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model.StreamItemLikeInteractor
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model.StreamItemLikersInteractor
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.ViewHolderStreamItemBinding
import velrato.android.logging.Logger
import javax.inject.Inject

/** Shows one stream item: its author, time, text and how many likes (a tap likes or unlikes; by whom) and comments it has ("liked by" opens the likers); a Vimeo link in the text opens the video. */
class StreamItemDefaultDelegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        StreamItemDefaultViewHolder(ViewHolderStreamItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The list must hand this delegate StreamItem values and holders it created; anything else
     * fails the casts with ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as StreamItemDefaultViewHolder).bindItem(item as StreamItem)
    }

    class StreamItemDefaultViewHolder(val binding: ViewHolderStreamItemBinding) : RecyclerView.ViewHolder(binding.root) {

        @Inject
        lateinit var navigator: Navigator

        lateinit var vimeoMetaDetailRequester: VimeoMetaDetailRequester

        lateinit var likeInteractor: StreamItemLikeInteractor
        lateinit var likersInteractor: StreamItemLikersInteractor
        /**
         * Coroutines here run on the main thread, so results can be written straight to the views.
         */
        private val scope = MainScope()

        /**
         * The item last bound; toggleLike reads it, so it must match what the row shows.
         */
        lateinit var item: StreamItem

        init {
            Injector.viewComponent(binding.root).inject(this)
        }

        fun bindItem(streamItem: StreamItem) {
            item = streamItem
            val update = streamItem.socialUpdate
            val resources = itemView.resources
            binding.username.text = update.userDisplayName.ifEmpty { "-" }
            // The timestamp is in seconds and is scaled to milliseconds before being shown
            // relative to now, abbreviated.
            binding.postedTime.text = DateUtils.getRelativeTimeSpanString(update.timestamp * 1000L,
                System.currentTimeMillis(), 0, DateUtils.FORMAT_ABBREV_ALL)
            binding.message.text = update.message
            // Only the first vimeo.com/<digits> match counts: a message containing vimeo.com/123
            // requests metadata for id 123, and the message becomes clickable only once that
            // arrives; failures are logged.
            Regex("vimeo\\.com/(\\d+)").find(update.message)?.let { link ->
                vimeoMetaDetailRequester.getVimeoMetaData(link.groupValues[1].toLong())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ binding.message.setOnClickListener(StreamItemVimeoClickListener(this, it)) }, Logger::logException)
            }
            binding.numberOfLikes.text = resources.getQuantityString(R.plurals.social_likes_count, update.nrLikes, update.nrLikes)
            binding.numberOfComments.text = resources.getQuantityString(R.plurals.social_comments_count, update.nrComments, update.nrComments)
            binding.numberOfLikes.setOnClickListener { toggleLike() }
            // The likers text is filled in when the coroutine returns, after the rest of the row.
            scope.launch { binding.likedBy.text = likersInteractor.retrieveLikersText(streamItem) }
            binding.likedBy.setOnClickListener {
                // Updates derived from a message open the message likers list, others the update
                // likers.
                val extra = if (update.isDerivedFromMessage()) UserListActivity.EXTRA_MESSAGE_LIKERS else UserListActivity.EXTRA_UPDATE_LIKERS
                itemView.context.startActivity(UserListActivity.constructIntent(itemView.context, extra, update.remoteId))
            }
        }

        private fun toggleLike() = scope.launch {
            val update = item.socialUpdate
            // 1 sends a like, 0 removes it, chosen from the current liked flag.
            val like = if (update.isLikedByUser) 0 else 1
            runCatching {
                // Message-derived updates use likeMessage directly; check turns a non-successful
                // response into an exception so it is logged like any other failure.
                if (!update.isDerivedFromMessage()) likeInteractor.executeLikeRequest(update.remoteId, like)
                else check(likeInteractor.retrofitApiClient.socialUpdateApi.likeMessage(update.remoteId, LikeRequestBody(like)).isSuccessful)
                // Runs only after the request succeeds: 4 likes, not yet liked, gives like 1 and 4
                // + 2 - 1 = 5; already liked gives like 0 and 3.
                bindItem(item.copy(socialUpdate = update.copy(isLikedByUser = like == 1, nrLikes = update.nrLikes + 2 * like - 1)))
            }.onFailure(Logger::logException)
        }
    }
}
