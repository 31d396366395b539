package velrato.android.features.progress.presentation.screen.selector.presenter

import velrato.android.common.extensions.ExtensionsUtils
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.progress.domain.bodymetric.BodyMetricType
import velrato.android.features.progress.domain.bodymetric.SelectedMetricsStore
import velrato.android.features.progress.presentation.screen.selector.model.BodyMetricsListItem

/** Picks the metrics of the progress overview: the picked ones first, in the user's order (which the screen lets the user drag), then the others; a search lists the metrics whose name holds the query. */
class ProgressMetricsSelectorPresenter(
    private val store: SelectedMetricsStore,
    private val resourceRetriever: ResourceRetriever
) {

    interface View {
        fun setItems(items: List<ListItem>)
        fun setSearchItems(items: List<ListItem>)
        fun getItems(): MutableList<ListItem>
        fun insertItem(item: ListItem, position: Int)
        fun removeItem(item: ListItem)
        fun hideNoContent()
        fun hideSelectList()
        fun hideSearchList()
        fun showSelectList()
        fun showSearchList()
        fun showSearchBar()
        fun hideSearchBar()
        fun showNoResults()
        fun closeScreen()
    }

    private var view: View? = null
    private var searching = false

    fun setView(view: View) {
        this.view = view
        val selected = store.getSelected()
        // Picked metrics in the stored order, then the rest in enum order.
        val items = selected.map { item(it, true) } +
            BodyMetricType.values().filter { it !in selected }.map { item(it, false) }
        view.setItems(items)
    }

    private fun item(type: BodyMetricType, selected: Boolean) =
        BodyMetricsListItem(type, ExtensionsUtils.capitalizeFirstLetter(resourceRetriever.getString(type.nameResId)), selected)

    /**
     * The view's list is the current state; empty before setView.
     */
    private fun listed(): List<BodyMetricsListItem> = view?.getItems()?.filterIsInstance<BodyMetricsListItem>() ?: emptyList()

    /** A picked metric moves to the end of the picked ones, an unpicked one to the top of the others. */
    fun onMetricSelected(item: BodyMetricsListItem, isSelected: Boolean) {
        val view = view ?: return
        // The item may be a copy from the search list, so the row is matched by type.
        val listItem = listed().firstOrNull { it.type == item.type } ?: return
        // Also updates that copy so the search row shows the same state.
        item.isSelected = isSelected
        view.removeItem(listItem)
        listItem.isSelected = isSelected
        // After the removal, the number of picked rows is the index just past them: with A and B
        // picked and C, D not, picking D inserts it at 2 and unpicking B inserts it at 1.
        view.insertItem(listItem, listed().count { it.isSelected })
    }

    fun startSearch() {
        searching = true
        view?.apply {
            showSearchBar()
            hideSelectList()
            showSearchList()
            setSearchItems(emptyList())
        }
    }

    fun onSearchTextChanged(query: String?) {
        val view = view ?: return
        if (!searching) return
        val text = query?.trim().orEmpty()
        // A blank query lists nothing; names match regardless of case.
        val results = if (text.isEmpty()) emptyList() else listed().filter { it.name.contains(text, ignoreCase = true) }
        // Copies, so the search rows share no objects with the main list.
        view.setSearchItems(results.map { BodyMetricsListItem(it.type, it.name, it.isSelected) })
        if (text.isNotEmpty() && results.isEmpty()) view.showNoResults() else view.hideNoContent()
    }

    fun cancelSearch() {
        searching = false
        view?.apply {
            hideSearchBar()
            hideSearchList()
            hideNoContent()
            showSelectList()
        }
    }

    fun onPause() {
        // Stores the picked rows in their current order, so dragged order survives a pause.
        store.setSelected(listed().filter { it.isSelected }.map { it.type })
    }

    fun resume() {
    }

    /** Leaving the search goes back to the list; leaving the list stores the choice and closes. */
    fun onFinish() {
        if (searching) {
            cancelSearch()
            return
        }
        store.setSelected(listed().filter { it.isSelected }.map { it.type })
        view?.closeScreen()
    }
}
