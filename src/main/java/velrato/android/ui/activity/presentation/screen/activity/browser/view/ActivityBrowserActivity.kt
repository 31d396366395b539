/*
 * Shows the activity browser and acts as its presenter's view. onCreate binds the views, gives the
 * presenter itself and the mass assign targets from the intent, wires search, filter, confirm and
 * message taps to presenter calls, and then starts it. The adapter draws from items and
 * selectedIndices. In multi select mode a tap toggles the position here before the presenter reads
 * the new selection. Results go back through setResult under EXTRA_RESULT, and newIntent fills the
 * extras that set the mode, flow config and targets.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.common.presentation.screen.equipmentfilter.presenter.EquipmentFilterSetup
import velrato.android.common.presentation.screen.equipmentfilter.view.FilterEquipmentBottomSheetFragment
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.ui.activity.presentation.screen.activity.browser.presenter.ActivityBrowserPresenter
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolder
import velrato.android.virtuagym.pro.kaisacoaching.R

/**
 * Also listens to the equipment bottom sheet and to taps on list rows.
 */
class ActivityBrowserActivity : BaseActivity(), ActivityBrowserView, FilterEquipmentBottomSheetFragment.Listener,
    ActivityListItemViewHolder.OnItemClickedListener {

    /**
     * Injected in onCreate; it must be set before any presenter call.
     */
    lateinit var presenter: ActivityBrowserPresenter

    private lateinit var searchQuery: EditText
    private lateinit var resultCount: TextView
    private lateinit var message: TextView
    private lateinit var list: RecyclerView
    private lateinit var confirmButton: Button

    /**
     * The rows shown. The adapter, the selection and getSelectedActivityId all use positions in
     * this list.
     */
    private var items: List<ListItem> = emptyList()
    /**
     * Keeps tap order, so confirmed ids and getSelectedActivityId follow the order of selection.
     */
    private val selectedIndices = LinkedHashSet<Int>()
    /**
     * Mirror of the presenter's difficulties, used only by isFilterApplied.
     */
    private var difficulties: List<Difficulty> = emptyList()
    private var equipmentFilterApplied = false
    /**
     * While true, text set by code does not reload the list.
     */
    private var updatingQuery = false

    val adapter = object : RecyclerView.Adapter<ActivityListItemViewHolder>() {
        override fun getItemCount(): Int = items.size

        // Every holder reports taps to this activity.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ActivityListItemViewHolder(parent).also { it.onItemClickedListener = this@ActivityBrowserActivity }

        override fun onBindViewHolder(holder: ActivityListItemViewHolder, position: Int) {
            // Every item is cast to ActivityListItem; each row shows whether its position is
            // selected.
            holder.bind(items[position] as ActivityListItem, position in selectedIndices)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as VelratoAppBase).component.inject(this)
        setContentView(R.layout.activity_activity_browser)
        searchQuery = findViewById(R.id.search_query)
        resultCount = findViewById(R.id.result_count)
        message = findViewById(R.id.message)
        list = findViewById(R.id.activity_list)
        confirmButton = findViewById(R.id.confirm_button)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // Must come before presenter.onCreate, which calls back into the view at once.
        presenter.view = this
        // A missing extra gives no targets, so isMassAssignEnabled is false.
        presenter.massAssignTargets = intent.getLongArrayExtra(EXTRA_MASS_ASSIGN_TARGETS)?.toList() ?: emptyList()
        // Each edit reloads the list unless showSearchQuery is setting the text.
        searchQuery.doAfterTextChanged { if (!updatingQuery) presenter.onSearchQueryChanged() }
        findViewById<View>(R.id.difficulty_filter_button).setOnClickListener { presenter.onDifficultyFilterClicked() }
        findViewById<View>(R.id.equipment_filter_button).setOnClickListener { presenter.onEquipmentFilterClicked() }
        confirmButton.setOnClickListener { presenter.onConfirmClicked() }
        // The message area shows loading, retry, error and empty texts, and a tap on any of them
        // starts a new sync.
        message.setOnClickListener { presenter.sync() }
        presenter.onCreate()
    }

    override fun onDestroy() {
        // Runs before super so the presenter cancels its sync while the view still exists.
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Editable mode never keeps a selection. The presenter returns the tapped row at once.
     */
    override fun onItemClicked(item: ActivityListItem) {
        if (!isEditable()) {
            val index = items.indexOf(item)
            // remove is false for a position not yet selected, so it is added. A second tap
            // deselects it.
            if (!selectedIndices.remove(index)) selectedIndices.add(index)
        }
        presenter.onItemClicked(item)
    }

    override fun onEquipmentSelected(selectedItems: List<FilterEquipmentItem>) {
        // An empty choice counts as no equipment filter for isFilterApplied.
        equipmentFilterApplied = selectedItems.isNotEmpty()
        presenter.onEquipmentSelected(selectedItems)
    }

    private fun showMessage(textId: Int) {
        message.setText(textId)
        message.visibility = View.VISIBLE
    }

    override fun showLoading() = showMessage(R.string.activity_browser_loading)

    override fun showRetry() = showMessage(R.string.activity_browser_retry)

    override fun showError() = showMessage(R.string.activity_browser_error)

    override fun showEmptyMessage() {
        // Clears the rows first; showItems hides the message, so it must run before showMessage.
        showItems(emptyList())
        showMessage(R.string.activity_browser_empty)
    }

    override fun showItems(items: List<ListItem>) {
        this.items = items
        // Old positions point into the previous list, so every new list starts with no selection.
        selectedIndices.clear()
        message.visibility = View.GONE
        adapter.notifyDataSetChanged()
    }

    override fun showResultCount(count: Int) {
        resultCount.text = getString(R.string.activity_browser_result_count, count)
    }

    override fun showSearchView() {
        searchQuery.visibility = View.VISIBLE
        searchQuery.requestFocus()
    }

    override fun isSearchEnabled(): Boolean = searchQuery.visibility == View.VISIBLE

    override fun isFilterVisible(): Boolean = supportFragmentManager.findFragmentByTag(FilterEquipmentBottomSheetFragment.TAG) != null

    override fun setDifficulties(difficulties: List<Difficulty>) {
        this.difficulties = difficulties
    }

    override fun showSearchQuery(query: String?, showListUpdate: Boolean) {
        // With showListUpdate false, the watcher skips the reload that setText would trigger. The
        // flag is reset right after.
        updatingQuery = !showListUpdate
        searchQuery.setText(query)
        updatingQuery = false
    }

    override fun setSearchQuery(query: String?) = showSearchQuery(query, false)

    override fun getSearchQuery(): String? = searchQuery.text?.toString()

    override fun hideProgress() {
        message.visibility = View.GONE
    }

    override fun getSelectedIndices(): Array<Int> = selectedIndices.toTypedArray()

    override fun clearFilters() {
        difficulties = emptyList()
        equipmentFilterApplied = false
    }

    override fun notifyDataChanged() = adapter.notifyDataSetChanged()

    /**
     * Applied when any difficulty is chosen or the last equipment choice was not empty.
     */
    override fun isFilterApplied(): Boolean = difficulties.isNotEmpty() || equipmentFilterApplied

    override fun showFilterOptions(options: List<BottomSheetFilterOptionItem>) {
        AlertDialog.Builder(this)
            .setTitle(R.string.activity_browser_difficulty)
            .setMultiChoiceItems(options.map { it.name }.toTypedArray(), options.map { it.isSelected }.toBooleanArray()) { _, which, _ ->
                presenter.onFilterOptionSelected(options[which])
            }
            .show()
    }

    override fun showEquipmentFilter(equipmentFilterSetup: EquipmentFilterSetup) {
        FilterEquipmentBottomSheetFragment.newInstance(equipmentFilterSetup, this)
            .show(supportFragmentManager, FilterEquipmentBottomSheetFragment.TAG)
    }

    override fun showActivityDetail(activityId: Long) {
    }

    /**
     * The first position tapped, or 0 when nothing is selected.
     */
    override fun getSelectedActivityId(): Long =
        selectedIndices.firstOrNull()?.let { (items[it] as ActivityListItem).definition.id } ?: 0L

    override fun refreshList() = presenter.loadItems()

    override fun showTitle(title: String) {
        setTitle(title)
    }

    override fun showConfirmation(message: String, isEnabled: Boolean) {
        confirmButton.text = message
        confirmButton.isEnabled = isEnabled
    }

    override fun finishScreen() = finish()

    override fun isSelectionEmpty(): Boolean = selectedIndices.isEmpty()

    override fun showSelectionMode() {
        confirmButton.visibility = View.VISIBLE
    }

    override fun hideSelectionMode() {
        confirmButton.visibility = View.GONE
    }

    override fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(searchQuery.windowToken, 0)
    }

    override fun showSearchResults(list: List<ListItem>) = showItems(list)

    override fun isEmpty(): Boolean = items.isEmpty()

    override fun returnResult(result: ActivityBrowserResult) {
        // The result is only delivered when the screen finishes; the presenter calls finishScreen
        // next.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT, result))
    }

    override fun isMassAssignEnabled(): Boolean = presenter.massAssignTargets.isNotEmpty()

    /**
     * Without the extra the screen is editable.
     */
    override fun isEditable(): Boolean = intent.getBooleanExtra(EXTRA_EDITABLE, true)

    override fun getFlowConfig(): ActivityFlowConfig =
        intent.getSerializableExtra(EXTRA_FLOW_CONFIG) as? ActivityFlowConfig ?: ActivityFlowConfig.Builder().build()

    companion object {
        const val EXTRA_FLOW_CONFIG = "flow_config"
        const val EXTRA_EDITABLE = "editable"
        const val EXTRA_MASS_ASSIGN_TARGETS = "mass_assign_targets"
        const val EXTRA_RESULT = "activity_browser_result"

        // A null massAssignTargets still puts the extra, and it reads back as null, which means no
        // targets.
        fun newIntent(context: Context, flowConfig: ActivityFlowConfig, editable: Boolean, massAssignTargets: LongArray? = null): Intent =
            Intent(context, ActivityBrowserActivity::class.java)
                .putExtra(EXTRA_FLOW_CONFIG, flowConfig)
                .putExtra(EXTRA_EDITABLE, editable)
                .putExtra(EXTRA_MASS_ASSIGN_TARGETS, massAssignTargets)
    }
}
