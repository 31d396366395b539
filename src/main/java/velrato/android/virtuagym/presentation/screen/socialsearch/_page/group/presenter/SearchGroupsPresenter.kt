/*
 * Loads group search results page by page and appends them to the view. Each page is 20 per
 * request. When showOnlyGroupsAllowedToPost is set, groups that do not allow posting are dropped
 * before display. Requests run in MainScope, so view calls happen on the main thread.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.group.presenter

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.group.GroupApiRepository
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.model.SearchGroupsItem

/** Groups whose name holds the query, a page at a time; a new query (MultiTypeCallback case 25) clears the results and starts again at page 1. */
class SearchGroupsPresenter(
    val view: View,
    private val groupApiRepository: GroupApiRepository,
    private val clubId: Long,
    private val showOnlyGroupsAllowedToPost: Boolean,
) {

    interface View {
        fun clearResults()
        fun addResults(items: List<SearchGroupsItem>)
    }

    /**
     * Starts empty, so the first loadPage(1) runs with an empty query.
     */
    var query: String = ""

    /**
     * Records the last requested page and is set before the request starts. The fragment's scroll
     * listener adds one to it for the next request.
     */
    var page: Int = 0

    private val scope = MainScope()

    fun loadPage(page: Int) {
        this.page = page
        // Captures the query now, so a query change while this request is in flight does not alter
        // it.
        val query = query
        scope.launch {
            val result = groupApiRepository.searchGroup(query, PAGE_SIZE, page, clubId, clubId)
            if (result is ApiResult.Success) {
                // With the flag false every group passes. With it true only allowedToPost groups
                // pass, so a page can show fewer than 20 rows, even none. Any non-success result
                // adds nothing.
                view.addResults(result.data.filter { !showOnlyGroupsAllowedToPost || it.allowedToPost }.map { SearchGroupsItem(it) })
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
