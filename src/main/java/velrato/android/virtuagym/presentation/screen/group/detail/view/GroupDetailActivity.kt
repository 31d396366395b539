/*
 * Shows one group's screen, built in code: a title text and a members entry that opens the user
 * list for the same group id. After injection it requests the group's details for that id and
 * clubId. On success it wraps the title view in a header holder carrying the group's name and
 * posts a UiActionRunnable with that holder to the title view. On failure the title is left empty.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import velrato.android.virtuagym.presentation.screen.userlist.view.UserListActivity
import velrato.android.virtuagym.pro.kaisacoaching.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.group.GroupApiRepository
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import ui.dispatch.UiActionRunnable

/** One group: its name, read from the group API, set as the header's title (UiActionRunnable case 5), and its members. */
class GroupDetailActivity : BaseActivity() {

    lateinit var groupApiRepository: GroupApiRepository

    var clubId: Long = 0L

    lateinit var titleView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView = TextView(this)
        // A missing extra yields 0L, which is then used both for the members link and for the
        // request.
        val groupId = intent.getLongExtra(EXTRA_GROUP_ID, 0L)
        val members = TextView(this).apply {
            setText(R.string.group_members)
            setOnClickListener { startActivity(UserListActivity.constructIntent(this@GroupDetailActivity, groupId)) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(members)
        })
        // Must come before the request below, which reads the injected repository.
        Injector.component(this).inject(this)
        // MainScope uses the main dispatcher, so building the holder and posting below happen on
        // the UI thread.
        MainScope().launch {
            val result = groupApiRepository.getGroupDetail(groupId, clubId)
            if (result is ApiResult.Success) {
                val header = GroupDetailHeaderItemDelegateAdapter.ViewHolder(titleView).apply { name = result.data.name }
                // Posting queues the runnable on the title view's message queue, so it runs later
                // on the UI thread rather than inline in this coroutine.
                titleView.post(UiActionRunnable(5, titleView, header))
            }
        }
    }

    companion object {
        const val EXTRA_GROUP_ID = "extra_group_id"

        /**
         * Stores the id under EXTRA_GROUP_ID, the key onCreate reads back.
         */
        fun constructIntent(context: Context, groupId: Long): Intent =
            Intent(context, GroupDetailActivity::class.java).putExtra(EXTRA_GROUP_ID, groupId)
    }
}
