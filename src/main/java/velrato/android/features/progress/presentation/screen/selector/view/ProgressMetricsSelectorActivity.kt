/*
 * Hosts a screen for choosing and ordering body metrics, with a draggable main list, a separate
 * search list and a search bar, and forwards every user action to a presenter that decides what is
 * shown. onCreate inflates the layout, injects dependencies, builds both lists and their adapters,
 * attaches drag-and-drop to the main list and wires the search bar and floating button. It then
 * hands itself to the presenter with setView. From there the presenter pushes content and toggles
 * visibility through the View methods, and it edits the main adapter's rows in place with
 * insertItem and removeItem. Closing is two-step: finish only notifies the presenter, and the
 * activity closes when the presenter calls closeScreen.
 */
package velrato.android.features.progress.presentation.screen.selector.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.androd.features.progress.databinding.ActivityProgressMetricsSelectorBinding
import velrato.android.common.extensions.attachToolbar
import velrato.android.common.extensions.brandAwareFab
import velrato.android.common.extensions.getBackArrowColor
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.visible
import velrato.android.common.extensions.showBrandColor
import velrato.android.common.extensions.showKeyboardOnTouch
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.widget.recyclerviewdecoration.VerticalSpaceItemDecoration
import velrato.android.common.presentation.widget.search.SearchBar
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.features.progress.presentation.screen.selector.model.BodyMetricsListItem
import velrato.android.features.progress.presentation.screen.selector.presenter.ProgressMetricsSelectorPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class ProgressMetricsSelectorActivity : BaseActivity(), ProgressMetricsSelectorPresenter.View {

    @Inject lateinit var presenter: ProgressMetricsSelectorPresenter
    @Inject lateinit var keyboardController: SoftKeyboardController
    lateinit var adapter: BodyMetricsAdapter
    lateinit var searchAdapter: BodyMetricsAdapter
    /**
     * Inflated on first access, which is the setContentView call in onCreate; NONE skips locking
     * because the activity touches it only on the main thread.
     */
    val binding: ActivityProgressMetricsSelectorBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProgressMetricsSelectorBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Injector.component(this).inject(this)
        setupToolbar()
        setupSearchList()
        setupSelectList()

        // setupSelectList has to run first, since it assigns the lateinit adapter and reading it
        // earlier throws UninitializedPropertyAccessException.
        val dragAndDrop = BodyMetricsDragHelper(adapter)
        val touchHelper = ItemTouchHelper(dragAndDrop)
        touchHelper.attachToRecyclerView(binding.selectList)

        // Gives the touch helper to the delegate that draws BodyMetricsListItem rows so those rows
        // can start a drag; other view types are skipped. Only the main list's adapter is handled
        // here, so search rows get no drag support.
        for (i in 0 until adapter.delegates.size()) {
            val viewType = adapter.delegates.keyAt(i)
            val delegate = adapter.delegates.valueAt(i)
            when (viewType) {
                // view type of the body metric rows
                BodyMetricsListItem.VIEW_TYPE -> {
                    (delegate as BodyMetricsItemDelegateAdapter).touchHelper = touchHelper
                }
            }
        }

        binding.selectList.showKeyboardOnTouch()
        // The query is forwarded unchanged and may be null; filtering and switching lists are left
        // to the presenter.
        binding.searchBar.setOnQueryTextChangedListener(object : SearchBar.OnQueryTextChangedListener {
            override fun onQueryTextChanged(query: String?) {
                presenter.onSearchTextChanged(query)
            }
        })

        binding.searchBar.setSearchBarClosedListener(object : SearchBar.SearchBarClosedListener {
            override fun onSearchBarClosed() {
                presenter.cancelSearch()
            }
        })

        binding.fabSearch.onClick {
            presenter.startSearch()
        }

        binding.fabSearch.brandAwareFab()
        // Registering the view last means any calls the presenter makes on attach find the
        // adapters, listeners and binding ready.
        presenter.setView(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        displayBackArrow(binding.toolbar, getBackArrowColor())
        binding.toolbar.setTitle(R.string.add_graphs)
        binding.toolbar.showBrandColor()
        binding.selectList.attachToolbar(binding.toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
    }

    private fun setupSearchList() {
        binding.searchList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.searchList.addItemDecoration(VerticalSpaceItemDecoration(2, false))

        // Hides the soft keyboard as soon as the user starts dragging the list, using the search
        // bar's window token.
        binding.searchList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    keyboardController.hide(binding.searchBar.windowToken)
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        // Selections from search results go to the same presenter method as the main list, so both
        // lists change one shared selection.
        searchAdapter = BodyMetricsAdapter(object : BodyMetricsAdapter.Listener {
            override fun onItemSelected(item: BodyMetricsListItem, isSelected: Boolean) {
                presenter.onMetricSelected(item, isSelected)
            }
        })

        binding.searchList.adapter = searchAdapter

        binding.searchList.showKeyboardOnTouch()
    }

    private fun setupSelectList() {
        binding.selectList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.selectList.addItemDecoration(VerticalSpaceItemDecoration(2, false))
        // Animates the single-row changes that insertItem and removeItem notify.
        binding.selectList.itemAnimator = BodyMetricsItemAnimator()

        binding.selectList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    keyboardController.hide(binding.searchBar.windowToken)
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        adapter = BodyMetricsAdapter(object : BodyMetricsAdapter.Listener {
            override fun onItemSelected(item: BodyMetricsListItem, isSelected: Boolean) {
                presenter.onMetricSelected(item, isSelected)
            }
        })

        binding.selectList.adapter = adapter
    }

    override fun setItems(items: List<ListItem>) {
        adapter.swapContent(items)
    }

    override fun setSearchItems(items: List<ListItem>) {
        searchAdapter.swapContent(items)
    }

    /**
     * Returns the adapter's live list rather than a copy, so changes the presenter makes to it
     * change the adapter's data without a notify call.
     */
    override fun getItems(): MutableList<ListItem> {
        return adapter.items
    }

    /**
     * position must be in 0..size, otherwise add throws IndexOutOfBoundsException; notifying one
     * insert lets the item animator run instead of rebinding the whole list.
     */
    override fun insertItem(item: ListItem, position: Int) {
        adapter.items.add(position, item)
        adapter.notifyItemInserted(position)
    }

    /**
     * Matches by equals and removes the first match only; the item must be present, because
     * indexOf returns -1 and removeAt(-1) throws.
     */
    override fun removeItem(item: ListItem) {
        val position = adapter.items.indexOf(item)
        adapter.items.removeAt(position)
        adapter.notifyItemRemoved(position)
    }

    override fun hideNoContent() {
        binding.noContent.gone()
    }

    override fun hideSelectList() {
        binding.selectList.gone()
    }

    override fun hideSearchList() {
        binding.searchList.gone()
    }

    override fun showSelectList() {
        binding.selectList.visible()
    }

    override fun showSearchList() {
        binding.searchList.visible()
    }

    override fun showSearchBar() {
        binding.searchBar.show(true)
    }

    override fun hideSearchBar() {
        binding.searchBar.show(false)
    }

    /**
     * Sets the empty-state icon and message before showing the view; hideNoContent later hides it
     * with gone.
     */
    override fun showNoResults() {
        binding.noContent.setup(R.drawable.ic_no_search_results, R.string.no_metrics_for_display)
        binding.noContent.styleWithoutTip()
        binding.noContent.visibility = View.VISIBLE
    }

    /**
     * Calls super.finish directly, because this class's own finish only notifies the presenter and
     * would not close the screen. The transition slides this screen out to the right.
     */
    override fun closeScreen() {
        super.finish()
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    /**
     * Back and finish requests are routed to the presenter. The activity stays open until the
     * presenter calls closeScreen.
     */
    override fun finish() {
        presenter.onFinish()
    }
}
