package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.presenter

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.usercompact.UserCompactApiRepository
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem

/** Users whose name holds the query, a page at a time; a new query (MultiTypeCallback case 26) clears the results and starts again at page 1. */
class SearchUsersPresenter(
    val view: View,
    private val userCompactApiRepository: UserCompactApiRepository,
) {

    interface View {
        fun clearResults()
        fun addResults(items: List<UserListItem>)
    }

    var query: String = ""

    /**
     * The last requested page, not the last one loaded; 0 before the first load.
     */
    var page: Int = 0

    private val scope = MainScope()

    fun loadPage(page: Int) {
        this.page = page
        // A snapshot, so a query change while the request runs does not alter it.
        val query = query
        scope.launch {
            // The arguments here are page and then size, the reverse of the group search.
            val result = userCompactApiRepository.searchUsers(query, page, PAGE_SIZE)
            if (result is ApiResult.Success) {
                // A failed result adds nothing and leaves the list as it was.
                view.addResults(result.data.map { UserListItem(it) })
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
