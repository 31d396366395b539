/*
 * Loads the groups the user joined in one club and pushes them to its view. The presenter owns the
 * item list. reset empties it and shows the empty list. loadGroups appends one request's results
 * and shows a copy, so a reload that should replace the list calls reset first.
 */
package velrato.android.virtuagym.presentation.screen.group.overview.presenter

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.group.GroupApiRepository
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItem

/** The joined groups of the user's club; a tap opens the group (MultiTypeCallback case 18). */
class GroupOverviewPresenter(
    val view: View,
    val navigator: Navigator,
    private val groupApiRepository: GroupApiRepository,
    private val clubId: Long,
) {

    interface View {
        fun showGroups(items: List<GroupOverviewItem>)
    }

    /**
     * MainScope uses the main dispatcher, so the view calls inside launch run on the UI thread.
     */
    private val scope = MainScope()

    private val items = ArrayList<GroupOverviewItem>()

    fun reset() {
        items.clear()
        view.showGroups(items)
    }

    fun loadGroups() {
        scope.launch {
            val result = groupApiRepository.getGroupJoined(clubId)
            if (result is ApiResult.Success) {
                items.addAll(result.data.map { GroupOverviewItem(it) })
            }
            // Runs on failure too, so the view always gets an answer. The copy keeps later appends
            // from changing the list the view already holds.
            view.showGroups(ArrayList(items))
        }
    }
}
