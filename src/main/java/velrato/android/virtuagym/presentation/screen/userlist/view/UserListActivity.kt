/*
 * Builds a plain RecyclerView of text rows in code and loads one user list in a coroutine on the
 * main scope. The rows are filled only if the call succeeds. The intent decides which list is
 * loaded: the first extra present, in the order followers, followings, update likers, message
 * likers, wins, and with none of them the group members are loaded. Taps come from UserListBus and
 * reach the presenter only between onStart and onStop.
 */
package velrato.android.virtuagym.presentation.screen.userlist.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import rx.Subscription
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter

/** A group's members (EXTRA_GROUP_ID), a user's followers or followings, an update's or a message's likers (at most 200); a tap on one opens the profile (MultiTypeCallback case 27). */
class UserListActivity : BaseActivity() {

    /**
     * Built in onCreate from the component's navigator instead of being injected.
     */
    lateinit var presenter: UserListPresenter

    /**
     * Shared with the adapter, which reads it directly, so each change needs a notify call.
     */
    val items = ArrayList<UserListItem>()

    private var clicks: Subscription? = null

    private val adapter = object : RecyclerView.Adapter<UserListItemViewHolder>() {
        override fun getItemCount(): Int = items.size

        // Each row is a bare TextView with a padding of 32 by 24 pixels.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            UserListItemViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) })

        override fun onBindViewHolder(holder: UserListItemViewHolder, position: Int) = holder.bind(items[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
        val component = (application as VelratoAppBase).component
        presenter = UserListPresenter(component.navigator(this))
        // MainScope runs on the main thread, so the result is added and notified there, and the
        // repository calls are suspending.
        MainScope().launch {
            val repository = component.userCompactApiRepository()
            // A missing extra reads as 0.
            val id = { extra: String -> intent.getIntExtra(extra, 0) }
            val result = when {
                // Followers and followings ask for page 1 with up to 200 entries, so only the
                // first 200 are shown.
                intent.hasExtra(EXTRA_FOLLOWERS_OF) -> repository.getFollowers(id(EXTRA_FOLLOWERS_OF), 1, 200)
                intent.hasExtra(EXTRA_FOLLOWINGS_OF) -> repository.getFollowings(id(EXTRA_FOLLOWINGS_OF), 1, 200)
                intent.hasExtra(EXTRA_UPDATE_LIKERS) -> repository.getUpdateLikers(id(EXTRA_UPDATE_LIKERS))
                intent.hasExtra(EXTRA_MESSAGE_LIKERS) -> repository.getMessageLikers(id(EXTRA_MESSAGE_LIKERS))
                else -> repository.getGroupMembers(id(EXTRA_GROUP_ID), component.groupClubId(), 1, 200)
            }
            // Any result other than Success leaves the list empty, with no message.
            if (result is ApiResult.Success) {
                // Appends rather than replaces, so a second load on the same activity would add
                // the rows again.
                items.addAll(result.data.map { UserListItem(it) })
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribes for each start. PublishSubject does not replay, so taps made while stopped
        // are lost.
        clicks = UserListBus.itemClicks.subscribe(MultiTypeCallback(presenter, 27))
    }

    override fun onStop() {
        clicks?.unsubscribe()
        super.onStop()
    }

    companion object {
        const val EXTRA_GROUP_ID = "extra_group_id"
        const val EXTRA_FOLLOWERS_OF = "extra_followers_of"
        const val EXTRA_FOLLOWINGS_OF = "extra_followings_of"
        const val EXTRA_UPDATE_LIKERS = "extra_update_likers"
        const val EXTRA_MESSAGE_LIKERS = "extra_message_likers"

        /**
         * Narrows the Long group id with toInt(), because the loader reads the extra with
         * getIntExtra.
         */
        fun constructIntent(context: Context, groupId: Long): Intent =
            Intent(context, UserListActivity::class.java).putExtra(EXTRA_GROUP_ID, groupId.toInt())

        /** The list that [extra] names, of the user, update or message [id]. */
        fun constructIntent(context: Context, extra: String, id: Int): Intent =
            Intent(context, UserListActivity::class.java).putExtra(extra, id)
    }
}
