/*
 * Shows the workout list with a fixed create row at position 0 and a preview row per workout after
 * it, so a row's position is its workout index plus one. The presenter owns loading and filtering.
 * Each change to the search field asks it to filter again, and it pushes the result back through
 * showWorkouts, which replaces the list and redraws every row. A search text from the intent is
 * posted to the field, so it is applied after onCreate returns and thus after presenter.onCreate
 * has started the load.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.dispatch.UiActionRunnable
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.ListenerDispatcher
import velrato.android.virtuagym.presentation.adapter.workoutcompact.CreateWorkoutDelegateAdapter
import velrato.android.virtuagym.presentation.adapter.workoutcompact.WorkoutPreviewViewHolder
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus
import velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter.WorkoutOverviewPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.ActivityWorkoutOverviewBinding

/** The workout overview: a search field over the user's workouts, "create workout" first, then a preview row per workout. */
class WorkoutOverviewActivity : BaseActivity(), WorkoutOverviewPresenter.View {

    lateinit var presenter: WorkoutOverviewPresenter

    lateinit var binding: ActivityWorkoutOverviewBinding

    /**
     * The create row and the preview rows get this instance. WorkoutBus keeps its subjects in its
     * companion, so their taps reach the presenter's subscriptions all the same.
     */
    private val workoutBus = WorkoutBus()
    private val createWorkoutAdapter = CreateWorkoutDelegateAdapter(workoutBus)

    var workouts: List<PlanDefinition> = emptyList()
        private set

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // There is always one more row than workouts, so an empty or fully filtered list still
        // shows the create row.
        override fun getItemCount(): Int = workouts.size + 1

        // View type 0 is used only for position 0, and 1 for every workout row.
        override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == 0) createWorkoutAdapter.onCreateViewHolder(parent) else WorkoutPreviewViewHolder(parent, workoutBus)

        // Example: position 3 binds workouts[2]. The create row's holder fails the cast and is
        // left unbound.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? WorkoutPreviewViewHolder)?.bind(workouts[position - 1])
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as VelratoAppBase).component.inject(this)
        binding = ActivityWorkoutOverviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        setTitle(R.string.workout_overview_title)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        // Runs after each edit, including the text set from the intent, and the presenter then
        // reads the field again through getSearchText.
        binding.searchField.doAfterTextChanged { presenter.onSearchTextChanged() }
        binding.content.setOnScrollChangeListener(ListenerDispatcher(this, 0))
        // A null extra posts nothing, so the field starts empty.
        intent.getStringExtra(EXTRA_SEARCH_TEXT)?.let { binding.searchField.post(UiActionRunnable(9, this, it)) }
        // Comes last, so the listeners and adapter are ready before the presenter can call
        // showWorkouts.
        presenter.onCreate(this)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Replaces the whole list and redraws every row, with no per-item diff.
     */
    override fun showWorkouts(workouts: List<PlanDefinition>) {
        this.workouts = workouts
        adapter.notifyDataSetChanged()
    }

    /**
     * A null editable reads as an empty string, which the presenter's contains matches against
     * every name.
     */
    override fun getSearchText(): String = binding.searchField.text?.toString().orEmpty()

    override fun onContentScrolled() {
    }

    companion object {
        const val EXTRA_SEARCH_TEXT = "search_text"
        const val EXTRA_SELECTED_DATE = "selected_date"

        fun newIntent(context: Context, searchText: String?, selectedDate: Timestamp): Intent =
            Intent(context, WorkoutOverviewActivity::class.java)
                .putExtra(EXTRA_SEARCH_TEXT, searchText)
                .putExtra(EXTRA_SELECTED_DATE, selectedDate)
    }
}
