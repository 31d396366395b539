/*
 * Builds the profile screen in code. onCreate picks the user from EXTRA_USER_ID or the own id,
 * records it in the view model and adds controls that differ for the own profile. load() then
 * fetches the profile, updates and posts in a coroutine and fills the stats, button labels, images
 * and rows, storing each result in the view model state. Dialog dismissals, image uploads and
 * successful toggles call load again to redraw from the server.
 */
package velrato.android.virtuagym.presentation.screen.profile.view

import android.app.AlertDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import velrato.android.common.domain.db.club.PrimaryClubStore
import kotlinx.coroutines.launch
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.socialupdate.requestbody.LikeRequestBody
import velrato.android.common.domain.api.userprofile.jsonmodel.FollowRequestBody
import velrato.android.common.domain.model.userprofile.UserProfile
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.userProfile.EditNameDialog
import velrato.android.common.presentation.widget.userProfile.EditUserEmailDialog
import velrato.android.common.presentation.widget.userProfile.EditUsernameDialog
import velrato.android.compose.components.quickactions.QuickActionItem
import velrato.android.compose.components.quickactions.QuickActions
import velrato.android.virtuagym.presentation.screen.profile.model.ClubContactBottomSheetOptions
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import velrato.android.virtuagym.presentation.screen.userlist.view.UserListActivity
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel.UploadImageFlowType
import velrato.android.virtuagym.pro.kaisacoaching.R

/** A user's profile (EXTRA_USER_ID, else the own one): avatar, cover, name, stats, follow, like, updates and posts; the own one offers the edit dialogs and the club's quick actions. */
class UserProfileActivity : BaseActivity() {

    /**
     * Survives configuration changes, though onCreate writes the user id and ownership into it
     * each time.
     */
    val viewModel by lazy { ViewModelProvider(this)[UserProfileViewModel::class.java] }
    private val component by lazy { (application as VelratoAppBase).component }
    private val repository by lazy { component.userProfileApiRepository() }
    val info by lazy { TextView(this) }
    /**
     * Index 0 is the avatar and index 1 the cover, matching the url order in load.
     */
    val images by lazy { List(2) { ImageView(this) } }
    val followButton by lazy { Button(this) }
    val likeButton by lazy { Button(this) }
    val rows by lazy { LinearLayout(this).apply { orientation = LinearLayout.VERTICAL } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ownId = component.userDetails.getUserId().toInt()
        // Without the extra, the own profile is shown.
        val userId = intent.getIntExtra(EXTRA_USER_ID, ownId)
        viewModel.updateState(viewModel.state.copy(userProfileId = userId, isOwnProfile = userId == ownId))
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; images.forEach(::addView); addView(info) }
        info.setOnClickListener { startActivity(UserListActivity.constructIntent(this, UserListActivity.EXTRA_FOLLOWERS_OF, userId)) }
        // Returning true consumes the long press, so the click to the followers list does not also
        // fire.
        info.setOnLongClickListener { startActivity(UserListActivity.constructIntent(this, UserListActivity.EXTRA_FOLLOWINGS_OF, userId)); true }
        if (userId == ownId) {
            listOf(R.string.privacy_value_full_name to ::EditNameDialog, R.string.profile_email to ::EditUserEmailDialog, R.string.profile_username to ::EditUsernameDialog)
                .forEach { (text, dialog) ->
                    page.addView(Button(this).apply {
                        setText(text)
                        // Reloads on every dismiss, whether or not the edit was saved.
                        setOnClickListener { dialog(this@UserProfileActivity).apply { setOnDismissListener { load() } }.show() }
                    })
                }
            mapOf(R.string.profile_image to UploadImageFlowType.PROFILE_IMAGE, R.string.profile_cover_image to UploadImageFlowType.COVER_IMAGE).forEach { (text, flow) ->
                page.addView(Button(this).apply { setText(text); setOnClickListener {
                    // Recorded before the picker opens, because onActivityResult reads it to
                    // decide which slot gets the picked image.
                    viewModel.updateState(viewModel.state.copy(uploadImageFlowType = flow))
                    // Qualified because inside apply, this is the button.
                    this@UserProfileActivity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE)
                } })
            }
            // Missing club fields shorten the contact list, and with no club the list is empty.
            val club = component.clubRepository().findById(PrimaryClubStore.primaryClubId(this))
            viewModel.updateState(viewModel.state.copy(clubQuickActions = listOf(
                QuickActionItem(R.drawable.ic_clock, R.string.schedule) { component.navigator(this).openEventOverview() },
                QuickActionItem(R.drawable.ic_clock, R.string.contact) { contact(listOfNotNull(club?.email, club?.phone, club?.website)) })))
            // The compose content reads the quick actions from the state set just above.
            page.addView(ComposeView(this).apply { setContent { QuickActions(viewModel.state.clubQuickActions, colorResource(R.color.primary)) } })
        } else {
            page.addView(followButton.apply { setOnClickListener { toggle(UserProfile::userFollowing) { repository.followUser(userId, PrimaryClubStore.primaryClubId(this@UserProfileActivity), FollowRequestBody(it)) } } })
            page.addView(likeButton.apply { setOnClickListener { toggle(UserProfile::userLiked) { repository.likeUser(userId, LikeRequestBody(it)) } } })
        }
        page.addView(rows)
        setContentView(ScrollView(this).apply { addView(page) })
        load()
    }

    /**
     * Runs in lifecycleScope, so it is cancelled with the activity.
     */
    fun load() = lifecycleScope.launch {
        val state = viewModel.state
        viewModel.updateState(state.copy(userProfileApiResult = repository.getUserProfile(state.userProfileId, PrimaryClubStore.primaryClubId(this@UserProfileActivity))))
        // A failed profile load stops here with the error text, leaving buttons, images and rows
        // as they were; below, null totals show as 0.
        val profile = (viewModel.state.userProfileApiResult as? ApiResult.Success)?.data ?: return@launch info.setText(R.string.error)
        info.text = getString(R.string.profile_stats, profile.userDisplayName, profile.nrFollowers, profile.nrFollowing, profile.nrLikes,
            profile.totalKcal ?: 0L, profile.totalMin ?: 0L, profile.totalKm ?: 0L, profile.fitnessPoints ?: 0L)
        followButton.setText(if (profile.userFollowing) R.string.profile_unfollow else R.string.profile_follow)
        likeButton.setText(if (profile.userLiked) R.string.profile_unlike else R.string.profile_like)
        // Local user data is used only for the own profile. For others, user is null and
        // ownUserAvatar becomes empty.
        val user = component.userRepository().user.takeIf { state.isOwnProfile }
        viewModel.updateState(viewModel.state.copy(ownUserAvatar = user?.profileImageId.orEmpty()))
        // On the own profile, local image ids win over the server's. An empty url is passed to the
        // loader as null.
        listOf(user?.profileImageId ?: profile.userAvatar, user?.coverImageId ?: profile.coverPhoto).forEachIndexed { i, url ->
            component.imageLoader.load(url.ifEmpty { null }, ImageQualityPath.GROUP_CARD_485_485).into(images[i])
        }
        val clubId = PrimaryClubStore.primaryClubId(this@UserProfileActivity)
        val updates = component.socialUpdateApiRepository().getUserSocialUpdates(state.userProfileId, clubId, "", 20, 1)
        val posts = component.messageApiRepository().getUserPosts(state.userProfileId, clubId, "message", 20, 1)
        viewModel.updateState(viewModel.state.copy(socialUpdateApiResult = updates, socialUpdates = (updates as? ApiResult.Success)?.data.orEmpty(), postsApiResult = posts))
        // Rows are rebuilt on each load: update messages first, then post texts. A failed result
        // adds no rows.
        rows.removeAllViews()
        (viewModel.state.socialUpdates.map { it.message } + (posts as? ApiResult.Success)?.data.orEmpty().map { it.text })
            .forEach { rows.addView(TextView(this@UserProfileActivity).apply { text = it }) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick for REQUEST_PICK_IMAGE that carries a uri goes on.
        val uri = data?.data?.takeIf { requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK } ?: return
        // use closes the stream once decoding is done.
        val bitmap = contentResolver.openInputStream(uri).use(BitmapFactory::decodeStream)
        val cover = viewModel.state.uploadImageFlowType == UploadImageFlowType.COVER_IMAGE
        lifecycleScope.launch {
            // The bitmap goes to the profile slot or the cover slot, never both: for a cover pick
            // the first argument is null. Errors show a dialog through runOnUiThread.
            component.userProfileImageInteractor().uploadProfileAndCoverImageAndSync(bitmap.takeUnless { cover }, bitmap.takeIf { cover }, {}) {
                runOnUiThread { DialogFactory(this@UserProfileActivity).createErrorDialog(it.orEmpty()).show() }
            }
            // Reloads after the upload call returns.
            load()
        }
    }

    private fun contact(options: List<String>) {
        viewModel.updateState(viewModel.state.copy(clubContactBottomSheetOptions = options.map(::ClubContactBottomSheetOptions)))
        // A null click listener means tapping an option only closes the dialog.
        AlertDialog.Builder(this).setItems(options.toTypedArray(), null).show()
    }

    /**
     * Does nothing until a profile has loaded. It sends 0 when the flag is on and 1 when it is
     * off, so a followed user gets 0. An error shows the exception message; success reloads to
     * update the labels.
     */
    private fun toggle(on: (UserProfile) -> Boolean, call: suspend (Int) -> ApiResult<Unit>) {
        val profile = (viewModel.state.userProfileApiResult as? ApiResult.Success)?.data ?: return
        lifecycleScope.launch {
            val result = call(if (on(profile)) 0 else 1)
            if (result is ApiResult.Error) DialogFactory(this@UserProfileActivity).createErrorDialog(result.exception.message.orEmpty()).show() else load()
        }
    }

    companion object {
        const val EXTRA_USER_ID = "extra_user_id"
        /**
         * Matched in onActivityResult to tell the image pick apart from other results.
         */
        private const val REQUEST_PICK_IMAGE = 51
    }
}
