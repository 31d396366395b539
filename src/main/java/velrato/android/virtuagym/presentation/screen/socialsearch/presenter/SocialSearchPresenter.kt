/*
 * Handles taps on the social search screen. A tapped group or member is either sent back as JSON
 * through finishWithResult with RESULT_OK, or opened through the navigator. Which one happens
 * depends on the view's isStartedForResult. The floating button always opens the groups overview.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch.presenter

import android.app.Activity
import com.google.gson.Gson
import rx.subscriptions.CompositeSubscription
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.socialsearch.SocialSearchBus
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.SearchGroupsBus
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.model.SearchGroupsItem
import velrato.android.virtuagym.presentation.screen.socialsearch.model.LocationState
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem

/** The social search screen: a tapped member or group is opened, or returned (as JSON) when the screen was started for a result. */
class SocialSearchPresenter(
    val navigator: Navigator,
    val analyticsInteractor: AnalyticsInteractor,
) {

    interface SocialSearchView {
        val isStartedForResult: Boolean

        fun finishWithResult(resultCode: Int, item: String)
    }

    /**
     * Must be assigned before either item click handler runs, or they throw
     * UninitializedPropertyAccessException.
     */
    lateinit var view: SocialSearchView

    val socialSearchBus = SocialSearchBus()

    val searchGroupsBus = SearchGroupsBus()

    val userListBus = UserListBus()

    val subscriptions = CompositeSubscription()

    val locationState = LocationState()

    fun onFabClicked() {
        navigator.openGroupsOverview()
    }

    fun onSearchGroupsItemClicked(item: SearchGroupsItem) {
        if (view.isStartedForResult) {
            // Gson writes the item's fields by name. For example, groupId 5 and name "Run" become
            // {"groupId":5,"name":"Run"}.
            view.finishWithResult(Activity.RESULT_OK, Gson().toJson(item))
        } else {
            navigator.openGroup(item.groupId)
        }
    }

    fun onUserListItemClicked(item: UserListItem) {
        if (view.isStartedForResult) {
            // Sends every field of the UserListItem as JSON, not only userId.
            view.finishWithResult(Activity.RESULT_OK, Gson().toJson(item))
        } else {
            navigator.openUserProfile(item.userId)
        }
    }
}
