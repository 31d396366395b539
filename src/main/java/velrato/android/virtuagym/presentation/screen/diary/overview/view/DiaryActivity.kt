/*
 * Shows the diary in a RecyclerView fed by the presenter, with a sticky header above it that
 * follows the day of the topmost visible row. Injection fills the presenter before the adapter is
 * built from its click handler. The header shows the presenter's visibleDay before the first load
 * starts. Scrolls the presenter asks for are posted to the list rather than run at once.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.diary.overview.presenter.DiaryPresenter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayEmptyDelegateAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayEmptyItem
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayHeaderDelegateAdapter
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayHeaderItem
import velrato.virtuagym.client.android.databinding.ActivityDiaryBinding
import ui.dispatch.UiActionRunnable

/**
 * Acts as the presenter's view and as the listener for empty-day rows, passing those clicks
 * straight on to the presenter.
 */
class DiaryActivity : FitnessBaseActivity(), DiaryPresenter.View, DiaryDayEmptyDelegateAdapter.Listener {

    lateinit var presenter: DiaryPresenter

    lateinit var binding: ActivityDiaryBinding

    lateinit var adapter: DiaryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as VelratoAppBase).component.inject(this)
        binding = ActivityDiaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = DiaryAdapter(presenter::onTrainingClicked, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Runs on every scroll step; the presenter ignores repeats of the same day.
                updateStickyHeader()
            }
        })
        binding.todayButton.setOnClickListener(ActionClickListener(this, 24))
        showVisibleDay(presenter.visibleDay)
        presenter.loadDiary()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showItems(items: List<ListItem>) {
        adapter.setItems(items)
    }

    override fun scrollToItem(item: ListItem) {
        binding.recyclerView.post(UiActionRunnable(4, this, item))
    }

    override fun showVisibleDay(day: Timestamp) {
        DiaryDayHeaderDelegateAdapter.bind(binding.stickyHeader, day)
    }

    override fun onEmptyItemClicked(item: DiaryDayEmptyItem) {
        presenter.onEmptyItemClicked(item)
    }

    /** The day of the first visible row: the nearest day header at or above it. */
    fun updateStickyHeader() {
        // Gives -1 when no row is visible, which the next check returns on.
        val first = (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        if (first < 0) return
        val items = adapter.items
        // Walks back from the first visible row to the nearest header. For example, with rows
        // header, training, training and row 2 on top, it checks 2, 1 and 0 and picks the header
        // at 0. If no header is found, nothing changes.
        val header = (first downTo 0).map { items[it] }.firstOrNull { it is DiaryDayHeaderItem } as DiaryDayHeaderItem?
            ?: return
        presenter.onVisibleDayChanged(header.day)
    }
}
