package velrato.android.virtuagym.presentation.screen.profile.view

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_barcode.a_2
import kotlinx.coroutines.launch
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.userprofile.jsonmodel.FollowRequestBody
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.userProfile.EditNameDialog
import velrato.android.common.presentation.widget.userProfile.EditUserEmailDialog
import velrato.android.common.presentation.widget.userProfile.EditUsernameDialog
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import velrato.android.virtuagym.pro.kaisacoaching.R

/** A user's profile (EXTRA_USER_ID, else the own one): name, stats, follow; the own one offers the edit dialogs. */
class UserProfileActivity : BaseActivity() {

    val viewModel by lazy { ViewModelProvider(this)[UserProfileViewModel::class.java] }
    private val component by lazy { (application as VelratoAppBase).component }
    private val repository by lazy { component.userProfileApiRepository() }
    val info by lazy { TextView(this) }
    val followButton by lazy { Button(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ownId = component.userDetails.getUserId().toInt()
        val userId = intent.getIntExtra(EXTRA_USER_ID, ownId)
        viewModel.updateState(viewModel.state.copy(userProfileId = userId, isOwnProfile = userId == ownId))
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; addView(info) }
        if (userId == ownId) {
            listOf(R.string.privacy_value_full_name to ::EditNameDialog, R.string.profile_email to ::EditUserEmailDialog, R.string.profile_username to ::EditUsernameDialog)
                .forEach { (text, dialog) ->
                    page.addView(Button(this).apply {
                        setText(text)
                        setOnClickListener { dialog(this@UserProfileActivity).apply { setOnDismissListener { load() } }.show() }
                    })
                }
        } else {
            page.addView(followButton.apply { setOnClickListener { follow() } })
        }
        setContentView(page)
        load()
    }

    fun load() = lifecycleScope.launch {
        val state = viewModel.state
        viewModel.updateState(state.copy(userProfileApiResult = repository.getUserProfile(state.userProfileId, a_2.c(this@UserProfileActivity))))
        val profile = (viewModel.state.userProfileApiResult as? ApiResult.Success)?.data ?: return@launch info.setText(R.string.error)
        info.text = getString(R.string.profile_stats, profile.userDisplayName, profile.nrFollowers, profile.nrFollowing, profile.nrLikes,
            profile.totalKcal ?: 0L, profile.totalMin ?: 0L, profile.totalKm ?: 0L, profile.fitnessPoints ?: 0L)
        followButton.setText(if (profile.userFollowing) R.string.profile_unfollow else R.string.profile_follow)
    }

    private fun follow() {
        val state = viewModel.state
        val following = (state.userProfileApiResult as? ApiResult.Success)?.data?.userFollowing ?: return
        lifecycleScope.launch {
            val result = repository.followUser(state.userProfileId, a_2.c(this@UserProfileActivity), FollowRequestBody(if (following) 0 else 1))
            if (result is ApiResult.Error) DialogFactory(this@UserProfileActivity).createErrorDialog(result.exception.message.orEmpty()).show() else load()
        }
    }

    companion object {
        const val EXTRA_USER_ID = "extra_user_id"
    }
}
