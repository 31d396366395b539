/*
 * Holds one immutable snapshot of everything the user profile screen shows: which profile is
 * shown, the raw results of the profile, social update and post requests, the lists built from
 * them, the paging counters, the open sheet or dialog, and the flags that decide which widgets
 * appear. All properties are vals, so each change means building a new instance, usually through
 * the copy function that a data class gets. DEFAULT gives the starting value.
 */
package velrato.android.virtuagym.presentation.screen.profile.model

import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.model.message.Message
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.domain.model.userprofile.UserProfile
import velrato.android.compose.components.quickactions.QuickActionItem
import velrato.android.features.achievements.domain.model.achievement.Achievement

/**
 * The three ApiResult fields are nullable and kept apart from the socialUpdates, posts and
 * achievements lists, which are never null. postsApiResult carries Message items while posts holds
 * SocialUpdate items, so the posts list cannot be read straight out of that result.
 * postsScrollPage and updatesScrollPage count pages separately for the two feeds.
 */
data class UserProfileState(
    val userProfileId: Int,
    val isOwnProfile: Boolean,
    val isInMeTab: Boolean,
    val isCommunityEnabled: Boolean,
    val userProfileApiResult: ApiResult<UserProfile>?,
    val socialUpdateApiResult: ApiResult<List<SocialUpdate>>?,
    val postsApiResult: ApiResult<List<Message>>?,
    val socialUpdates: List<SocialUpdate>,
    val achievements: List<Achievement>,
    val selectedAchievement: Achievement?,
    val selectedProfileStat: ProfileStat?,
    val posts: List<SocialUpdate>,
    val postsScrollPage: Int,
    val updatesScrollPage: Int,
    val pages: List<UserProfileViewModel.Page>,
    val bottomSheetType: UserProfileViewModel.BottomSheetType,
    val dialogType: UserProfileViewModel.DialogType,
    val isUserProfileBlocked: Boolean,
    val unreadNotificationCount: Int,
    val isLoadingNextPage: Boolean,
    val isScreenSelected: Boolean,
    val isSyncInProgress: Boolean,
    val hasNetworkError: Boolean,
    val scrollTrigger: Boolean,
    val shouldShowProgressWidgets: Boolean,
    val shouldShowActivityWidgets: Boolean,
    val shouldShowDevicesConnectionsWidget: Boolean,
    val shouldShowBodyCompositionWidget: Boolean,
    val shouldCallOnResumeOnXmlViews: Boolean,
    val uploadImageFlowType: UserProfileViewModel.UploadImageFlowType,
    val clubQuickActions: List<QuickActionItem>,
    val clubContactBottomSheetOptions: List<ClubContactBottomSheetOptions>,
    val ownUserAvatar: String,
    val confirmationMessage: String?,
) {
    companion object {
        /**
         * Both page counters start at 1, not 0. The pages list puts POSTS before UPDATES. Every
         * sheet, dialog and upload-flow selector starts at NONE. Of all the Boolean fields, only
         * shouldCallOnResumeOnXmlViews starts as true.
         */
        val DEFAULT = UserProfileState(
            userProfileId = 0,
            isOwnProfile = false,
            isInMeTab = false,
            isCommunityEnabled = false,
            userProfileApiResult = null,
            socialUpdateApiResult = null,
            postsApiResult = null,
            socialUpdates = emptyList(),
            achievements = emptyList(),
            selectedAchievement = null,
            selectedProfileStat = null,
            posts = emptyList(),
            postsScrollPage = 1,
            updatesScrollPage = 1,
            pages = listOf(UserProfileViewModel.Page.POSTS, UserProfileViewModel.Page.UPDATES),
            bottomSheetType = UserProfileViewModel.BottomSheetType.NONE,
            dialogType = UserProfileViewModel.DialogType.NONE,
            isUserProfileBlocked = false,
            unreadNotificationCount = 0,
            isLoadingNextPage = false,
            isScreenSelected = false,
            isSyncInProgress = false,
            hasNetworkError = false,
            scrollTrigger = false,
            shouldShowProgressWidgets = false,
            shouldShowActivityWidgets = false,
            shouldShowDevicesConnectionsWidget = false,
            shouldShowBodyCompositionWidget = false,
            shouldCallOnResumeOnXmlViews = true,
            uploadImageFlowType = UserProfileViewModel.UploadImageFlowType.NONE,
            clubQuickActions = emptyList(),
            clubContactBottomSheetOptions = emptyList(),
            ownUserAvatar = "",
            confirmationMessage = null,
        )
    }
}
