package velrato.android.virtuagym.presentation.screen.group.detail.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.group.GroupApiRepository
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import ui.dispatch.UiActionRunnable

/** One group: its name, read from the group API, set as the header's title (UiActionRunnable case 5). */
class GroupDetailActivity : BaseActivity() {

    lateinit var groupApiRepository: GroupApiRepository

    var clubId: Long = 0L

    lateinit var titleView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView = TextView(this)
        setContentView(titleView)
        Injector.getActivityComponent(this).inject(this)
        val groupId = intent.getLongExtra(EXTRA_GROUP_ID, 0L)
        MainScope().launch {
            val result = groupApiRepository.getGroupDetail(groupId, clubId)
            if (result is ApiResult.Success) {
                val header = GroupDetailHeaderItemDelegateAdapter.ViewHolder(titleView).apply { name = result.data.name }
                titleView.post(UiActionRunnable(5, titleView, header))
            }
        }
    }

    companion object {
        const val EXTRA_GROUP_ID = "extra_group_id"

        fun constructIntent(context: Context, groupId: Long): Intent =
            Intent(context, GroupDetailActivity::class.java).putExtra(EXTRA_GROUP_ID, groupId)
    }
}
