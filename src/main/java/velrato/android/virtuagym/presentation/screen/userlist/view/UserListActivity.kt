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

/** The members of a group (EXTRA_GROUP_ID); a tap on one opens the profile (MultiTypeCallback case 27). */
class UserListActivity : BaseActivity() {

    lateinit var presenter: UserListPresenter

    val items = ArrayList<UserListItem>()

    private var clicks: Subscription? = null

    private val adapter = object : RecyclerView.Adapter<UserListItemViewHolder>() {
        override fun getItemCount(): Int = items.size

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
        MainScope().launch {
            val result = component.userCompactApiRepository().getGroupMembers(intent.getIntExtra(EXTRA_GROUP_ID, 0), component.groupClubId(), 1, 200)
            if (result is ApiResult.Success) {
                items.addAll(result.data.map { UserListItem(it) })
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        clicks = UserListBus.itemClicks.subscribe(MultiTypeCallback(presenter, 27))
    }

    override fun onStop() {
        clicks?.unsubscribe()
        super.onStop()
    }

    companion object {
        const val EXTRA_GROUP_ID = "extra_group_id"

        fun constructIntent(context: Context, groupId: Long): Intent =
            Intent(context, UserListActivity::class.java).putExtra(EXTRA_GROUP_ID, groupId.toInt())
    }
}
