/*
 * Sets out what the activity browser presenter may ask of its screen: show loading, retry, error,
 * empty and result states, and run search, filters, selection mode and confirmation. It may also
 * finish by returning an ActivityBrowserResult. Many members are queries such as getSearchQuery,
 * isFilterApplied and getSelectedIndices, so the implementing screen owns that UI state and
 * callers read it back rather than keeping their own copy.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.view

import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.common.presentation.screen.equipmentfilter.presenter.EquipmentFilterSetup
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem

interface ActivityBrowserView {
    fun showLoading()

    fun showRetry()

    fun showError()

    fun showEmptyMessage()

    fun showItems(items: List<ListItem>)

    fun showResultCount(count: Int)

    fun showSearchView()

    fun isSearchEnabled(): Boolean

    fun isFilterVisible(): Boolean

    fun setDifficulties(difficulties: List<Difficulty>)

    fun showSearchQuery(query: String?, showListUpdate: Boolean)

    fun setSearchQuery(query: String?)

    fun getSearchQuery(): String?

    fun hideProgress()

    fun getSelectedIndices(): Array<Int>

    fun clearFilters()

    fun notifyDataChanged()

    fun isFilterApplied(): Boolean

    fun showFilterOptions(options: List<BottomSheetFilterOptionItem>)

    fun showEquipmentFilter(equipmentFilterSetup: EquipmentFilterSetup)

    fun showActivityDetail(activityId: Long)

    fun getSelectedActivityId(): Long

    fun refreshList()

    fun showTitle(title: String)

    fun showConfirmation(message: String, isEnabled: Boolean)

    fun finishScreen()

    fun isSelectionEmpty(): Boolean

    fun showSelectionMode()

    fun hideSelectionMode()

    fun hideKeyboard()

    fun showSearchResults(list: List<ListItem>)

    fun isEmpty(): Boolean

    /**
     * This hands an ActivityBrowserResult back to the caller, and that result's resolveType throws
     * unless editableData or selection is set.
     */
    fun returnResult(result: ActivityBrowserResult)

    fun isMassAssignEnabled(): Boolean

    fun isEditable(): Boolean

    /**
     * This is the same flow config type carried by ActivityBrowserResult.Selection.
     */
    fun getFlowConfig(): ActivityFlowConfig
}
