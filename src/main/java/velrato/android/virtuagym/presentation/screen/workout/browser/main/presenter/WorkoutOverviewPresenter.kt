package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus
import javax.inject.Inject

/** The workout overview: the user's plans (synced from the API, then read from the local store), narrowed by the search text; "create" opens the editor on a new workout, a preview on its plan. */
class WorkoutOverviewPresenter @Inject constructor() {

    interface View {
        fun showWorkouts(workouts: List<PlanDefinition>)
        fun getSearchText(): String
        fun onContentScrolled()
    }

    /** Told of every scroll of the overview's content. */
    inner class ScrollHandler {
        fun onScrollChanged() = view.onContentScrolled()
    }

    lateinit var view: View

    lateinit var navigator: Navigator

    @Inject
    lateinit var planRepository: PlanDefinitionRepository

    val scrollHandler = ScrollHandler()

    var workouts: List<PlanDefinition> = emptyList()
        private set

    private val subscriptions = CompositeSubscription()

    fun onCreate(view: View) {
        this.view = view
        // The subjects outlive this presenter, so onDestroy clears these subscriptions to stop
        // taps reaching it.
        subscriptions.add(WorkoutBus.sOnCreateWorkoutClicked.subscribe { navigator.openWorkoutEditor(null) })
        subscriptions.add(WorkoutBus.sOnWorkoutListItemClicked.subscribe { navigator.openWorkoutEditor(it.localId) })
        // A failed sync becomes a value, so the stored plans are still read and shown.
        subscriptions.add(planRepository.sync()
            .onErrorReturn { 0 }
            .flatMap { planRepository.findAll() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Kept unfiltered; every change to the search text filters this list again.
                workouts = it
                onSearchTextChanged()
            }, { view.showWorkouts(emptyList()) }))
    }

    fun onDestroy() {
        subscriptions.clear()
    }

    /** The workouts whose name holds the search text, ignoring case. */
    fun onSearchTextChanged() {
        // The text is trimmed, and blank text matches every name.
        val text = view.getSearchText().trim()
        view.showWorkouts(workouts.filter { it.name.contains(text, ignoreCase = true) })
    }
}
