/*
 * Runs the activity browser's logic for ActivityBrowserActivity. onCreate sets the title and
 * starts a sync, and every filter or search change reruns loadItems against the repository. The
 * view is asked for the search text, the mode, the flow config and the selected positions. In
 * multi select mode those positions index into definitions, and onConfirmClicked relies on that.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.presenter

import android.content.Context
import rx.Subscription
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.db.activitydefinition.ActivityQueryBuilder
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.screen.equipmentfilter.presenter.EquipmentFilterSetup
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserView
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.virtuagym.pro.kaisacoaching.R
import javax.inject.Inject

/** The activity browser: syncs the library, lists the definitions matching the search text and the difficulty and equipment filters, and hands back the chosen activity (editable screens) or the selected ones (multi select). */
class ActivityBrowserPresenter @Inject constructor() : Presenter() {

    /**
     * Injected after construction, like context; view is set by the activity before onCreate.
     */
    @Inject
    lateinit var repository: ActivityDefinitionRepository

    @Inject
    lateinit var context: Context

    lateinit var view: ActivityBrowserView

    /** The clients a coach assigns the chosen activity to; empty for the user's own log. */
    var massAssignTargets: List<Long> = emptyList()

    /**
     * The last query's results, in the order shown. A list position is also an index here.
     */
    var definitions: List<ActivityDefinition> = emptyList()
        private set
    /**
     * Toggled by onFilterOptionSelected; every query gets a copy of it.
     */
    private val difficulties = ArrayList<Difficulty>()
    private var equipmentIds: Set<String> = emptySet()
    /**
     * The latest sync's subscription, which onDestroy cancels.
     */
    private var subscription: Subscription? = null

    fun onCreate() {
        view.showTitle(context.getString(R.string.activity_browser_title))
        sync()
    }

    fun sync() {
        view.showLoading()
        // A failed sync still shows local data. Retry is offered only when nothing is loaded and
        // the local count for the current search and filters is 0.
        subscription = repository.sync().applySchedulers().subscribe({ loadItems() }, {
            if (definitions.isEmpty() && repository.count(query(ActivityQueryBuilder.ResultType.COUNT)) == 0) {
                view.showRetry()
            } else {
                loadItems()
            }
        })
    }

    fun onDestroy() {
        subscription?.unsubscribe()
    }

    /**
     * Blank search text becomes null, so spaces alone search like an empty field. Hidden
     * definitions are always left out.
     */
    private fun query(type: ActivityQueryBuilder.ResultType) = ActivityQueryBuilder(type).also {
        it.searchText = view.getSearchQuery()?.takeIf { text -> text.isNotBlank() }
        // A copy, so later toggles cannot change a query already built.
        it.difficulties = ArrayList(difficulties)
        it.equipmentIds = equipmentIds
        it.excludeHidden = true
    }

    /**
     * Each call runs two queries: one for the rows and one for the count shown.
     */
    fun loadItems() {
        view.hideProgress()
        definitions = repository.find(query(ActivityQueryBuilder.ResultType.ACTIVITY_DEFINITION))
        view.showResultCount(repository.count(query(ActivityQueryBuilder.ResultType.COUNT)))
        if (definitions.isEmpty()) {
            view.showEmptyMessage()
        } else {
            // The view resets its selection on every new list, so old positions never point into
            // these definitions.
            view.showItems(definitions.map { ActivityListItem(it) })
        }
    }

    fun onSearchQueryChanged() = loadItems()

    fun onDifficultyFilterClicked() {
        // Each option's key is the enum name, which onFilterOptionSelected turns back into a
        // Difficulty.
        view.showFilterOptions(Difficulty.values().map {
            BottomSheetFilterOptionItem(it.name, context.getString(it.nameId), it in difficulties)
        })
    }

    /** Adds or removes the option's difficulty. */
    fun onFilterOptionSelected(option: BottomSheetFilterOptionItem) {
        val difficulty = Difficulty.valueOf(option.key)
        // remove returns false when the difficulty is absent, so the tap adds it. Tapping the same
        // option twice leaves the list as it was.
        if (!difficulties.remove(difficulty)) {
            difficulties.add(difficulty)
        }
        view.setDifficulties(ArrayList(difficulties))
        loadItems()
    }

    fun onEquipmentFilterClicked() {
        // The equipment keys come from all activity definitions, not from the current filter.
        val keys = repository.findEquipment(ActivityQueryBuilder(ActivityQueryBuilder.ResultType.EQUIPMENT_LIST_ACTIVITY_DEFINITION))
        // The "without equipment" option is always first. Each key's label has its underscores
        // turned to spaces and a capital first letter, so "resistance_band" becomes "Resistance
        // band".
        val options = listOf(FilterEquipmentItem(WITHOUT_EQUIPMENT, context.getString(R.string.equipment_without))) +
            keys.map { FilterEquipmentItem(it, it.replace('_', ' ').replaceFirstChar { c -> c.uppercase() }) }
        options.forEach { it.isSelected = it.key in equipmentIds }
        view.showEquipmentFilter(EquipmentFilterSetup(EquipmentFilterSetup.SelectionType.MULTIPLE, options))
    }

    fun onEquipmentSelected(items: List<FilterEquipmentItem>) {
        // Replaces the whole set; an empty selection removes the equipment filter.
        equipmentIds = items.map { it.key }.toSet()
        loadItems()
    }

    fun clearFilters() {
        difficulties.clear()
        equipmentIds = emptySet()
        view.clearFilters()
        loadItems()
    }

    /** Editable: the tapped definition comes back as a new activity (for the mass assign targets when there are any). */
    fun onItemClicked(item: ActivityListItem) {
        if (view.isEditable()) {
            // Targets are passed only when the view reports mass assign. Otherwise the activity is
            // for the user's own log.
            val targets = if (view.isMassAssignEnabled()) massAssignTargets else emptyList()
            val activity = Activity(
                item.definition.id,
                view.getFlowConfig().selectedDate?.getValue() ?: 0L,
                massAssignTargets = targets
            )
            view.returnResult(ActivityBrowserResult(editableData = ActivityEditableData(activity)))
            view.finishScreen()
            return
        }
        // In multi select mode the view has already toggled the tapped position, so here the list
        // is redrawn and the count is read back.
        view.notifyDataChanged()
        val count = view.getSelectedIndices().size
        if (view.isSelectionEmpty()) view.hideSelectionMode() else view.showSelectionMode()
        // Confirming is enabled only when at least one activity is selected.
        view.showConfirmation(context.getString(R.string.activity_browser_add_selected, count), count > 0)
    }

    fun onConfirmClicked() {
        // Positions map to definition ids in the order the view returns them.
        val ids = view.getSelectedIndices().map { definitions[it].id }
        view.returnResult(ActivityBrowserResult(selection = ActivityBrowserResult.Selection(view.getFlowConfig(), ids)))
        view.finishScreen()
    }

    companion object {
        /**
         * The key of the first equipment option.
         */
        const val WITHOUT_EQUIPMENT = "without_equipment"
    }
}
