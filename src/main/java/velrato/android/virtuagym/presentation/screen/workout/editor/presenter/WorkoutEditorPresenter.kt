/*
 * Drives the workout editor. It holds the plan being edited, the items of each day keyed by day
 * index from 0, and the selected day, and pushes them to the WorkoutEditorView. onCreate either
 * starts a blank plan or loads a stored one with its items, and show then fills dayItems and the
 * view. Day changes edit dayItems and planDefinition.dayNames and then call notifyChanged, whose
 * listener redraws through showDays. Stored activities of deleted days wait in removedItems until
 * onSaveClicked, which saves the plan and every day's activities on the io scheduler, marks the
 * removed ones deleted, uploads the plan and reports back on the main thread.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.activity_core.domain.model.plandefinition.Privacy
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.domain.api.imagesearch.ImageSearchApiRepository
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionItem
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.workout.editor.WorkoutEditorBus
import velrato.android.virtuagym.presentation.screen.workout.editor.model.LinkedActivitiesWorkoutEditorListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorActivityItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorImageItem
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorItemRepository
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorModel
import velrato.android.virtuagym.presentation.screen.workout.editor.model.WorkoutEditorRetrieveInteractor
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorAddDayListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorDayListItem
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorDayMenuOption
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorView
import javax.inject.Inject

/** The workout editor: the plan's fields, its days (the strip of day tiles and "+ day") and each day's activities, kept here until saved; saving stores the plan and its activities locally and sends them to the API. */
class WorkoutEditorPresenter @Inject constructor() {

    /**
     * Set in onCreate, and every other method that touches the view needs it.
     */
    lateinit var view: WorkoutEditorView

    lateinit var navigator: Navigator

    @Inject
    lateinit var model: WorkoutEditorModel

    @Inject
    lateinit var retrieveInteractor: WorkoutEditorRetrieveInteractor

    @Inject
    lateinit var itemRepository: WorkoutEditorItemRepository

    @Inject
    lateinit var planRepository: PlanDefinitionRepository

    @Inject
    lateinit var imageSearchApiRepository: ImageSearchApiRepository

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * Set by show. Reading it before show has run throws, which for a stored plan means before
     * loading finishes.
     */
    lateinit var planDefinition: PlanDefinition

    /** False while the screen runs without transitions. */
    var isNavigationEnabled: Boolean = true

    /** The day shown, from 0. */
    var selectedDay: Int = 0
        private set

    /** The items of each day (from 0), linked activities as one item. */
    val dayItems = LinkedHashMap<Int, MutableList<ListItem>>()

    /**
     * Stored activities (localId not 0) of deleted days. On save they are passed to
     * markActivitiesDeleted.
     */
    private val removedItems = ArrayList<WorkoutEditorActivityItem>()
    /**
     * Holds the bus, load and save subscriptions, all cleared in onDestroy.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Starts empty and is replaced on each showDays.
     */
    private var days = Days(emptyList())

    /** The tiles of the day strip as last shown, "+ day" last. */
    class Days(val items: List<ListItem>)

    fun onCreate(view: WorkoutEditorView) {
        this.view = view
        // The bus subjects are process-wide, so these subscriptions outlive the screen unless
        // onDestroy clears them.
        subscriptions.add(WorkoutEditorBus.addDayClicks.subscribe(PresenterActionHandler(this, 2)))
        subscriptions.add(WorkoutEditorBus.dayClicks.subscribe(PresenterActionHandler(this, 1)))
        val parameters = view.getConstructionParameters()
        val localId = parameters.planDefinitionLocalId
        // Local id 0 means a new plan: the prefilled goal and difficulty (defaulting to GET_FIT
        // and BEGINNER), no items, and nothing loaded.
        if (localId == 0L) {
            show(PlanDefinition(
                difficulty = parameters.prefilledDifficulty ?: Difficulty.BEGINNER,
                goal = parameters.prefilledGoal ?: Goal.GET_FIT
            ), LinkedHashMap())
            return
        }
        // For a stored plan, progress is shown before the plan and then its items are loaded.
        view.showProgress()
        @Suppress("UNCHECKED_CAST")
        val retrieveItems = Func1MappingAdapter({ retrieveInteractor.retrieveItemsByPlanDefinition(localId) }, 0)
            as Func1<PlanDefinition, Single<LinkedHashMap<Int, List<ListItem>>>>
        // flatMap starts the item load only after the plan has been retrieved. The success handler
        // then reads the plan from model.planDefinition. No scheduler is set here, so threading
        // rests on the model and the interactor.
        subscriptions.add(model.retrievePlanDefinition(localId).flatMap(retrieveItems).subscribe({ items ->
            show(model.planDefinition!!, items)
            PresenterActionHandler(this, 1).call(WorkoutEditorDayListItem(1, true))
        }, { error ->
            PresenterActionHandler(this, 3).call(error)
            // An error without a message shows an empty text inside the error string.
            view.showError(error.message ?: "")
        }))
    }

    fun onDestroy() {
        subscriptions.clear()
    }

    private fun show(plan: PlanDefinition, items: Map<Int, List<ListItem>>) {
        planDefinition = plan
        dayItems.clear()
        // Creates one entry per day name, so days without items get empty lists and items for
        // indexes past dayNames are dropped. For example, 3 day names with items for days 0 and 2
        // give keys 0, 1 and 2, with day 1 empty.
        plan.dayNames.indices.forEach { dayItems[it] = (items[it] ?: emptyList()).toMutableList() }
        // Any later notifyChanged on the plan redraws the strip and the selected day.
        plan.addChangeListener { showDays() }
        view.name = plan.name
        view.showDescriptionEditor(plan.description)
        view.showGoal(plan.goal)
        view.showDifficulty(plan.difficulty)
        view.showDuration(plan.duration)
        view.showPrivacy(plan.privacy)
        showDays()
    }

    /**
     * The strip as last built by showDays, with the "+ day" tile last.
     */
    fun currentDays(): Days = days

    private fun showDays() {
        val items = ArrayList<ListItem>()
        // Tiles are numbered from 1 while selectedDay counts from 0; for example, selectedDay 1
        // marks tile 2.
        planDefinition.dayNames.indices.forEach { items.add(WorkoutEditorDayListItem(it + 1, it == selectedDay)) }
        items.add(WorkoutEditorAddDayListItem)
        days = Days(items)
        view.showDays(items)
        view.showDayIndex(selectedDay + 1)
        view.showDayTitle(selectedDay + 1)
        // Copied so the view never holds the presenter's mutable list.
        val dayItemList = ArrayList(dayItems[selectedDay] ?: emptyList())
        // showItems also sets the empty view from the list.
        if (dayItemList.isEmpty()) view.showEmptyState()
        view.showItems(dayItemList)
    }

    fun onDayItemClicked(item: WorkoutEditorDayListItem) {
        // Converts the tile number (from 1) to a day index (from 0).
        selectedDay = item.number - 1
        showDays()
    }

    /** A new, empty day after the last one becomes the selected day; its name follows. */
    fun prepareForNewDay() {
        // The index equals the current day count, so the new day goes right after the last one.
        // dayNames is not extended here, so the caller must append the name and call
        // notifyChanged.
        val index = planDefinition.dayNames.size
        dayItems[index] = mutableListOf()
        selectedDay = index
        // The strip is told about an insertion at this index, where the new tile sits just before
        // "+ day".
        view.showDayAdded(index)
    }

    fun onDayMenuOptionSelected(option: WorkoutEditorDayMenuOption) {
        when (option) {
            WorkoutEditorDayMenuOption.DUPLICATE_DAY -> {
                // Copies get ids of 0 and fresh Activity objects, so the source day's items are
                // left untouched.
                val copied = dayItems[selectedDay].orEmpty().map { copy(it) }
                val name = planDefinition.dayNames[selectedDay]
                // After this call, selectedDay is the new day's index.
                prepareForNewDay()
                dayItems[selectedDay] = copied.toMutableList()
                // The name is appended after the items are in place, because notifyChanged redraws
                // through showDays, which reads both.
                planDefinition.dayNames = planDefinition.dayNames + name
                planDefinition.notifyChanged()
            }
            WorkoutEditorDayMenuOption.DELETE_DAY -> {
                val index = selectedDay
                // Linked rows are flattened first. Only items already stored (localId not 0) need
                // a delete on save; unsaved ones are simply dropped.
                dayItems[index].orEmpty().flatMap { activityItems(it) }.filter { it.localId != 0L }.let { removedItems.addAll(it) }
                // Later days shift down by one so the keys stay contiguous from 0. For example,
                // deleting day 1 out of days 0, 1 and 2 makes the old day 2 the new day 1. This
                // relies on the map's insertion order matching day order.
                val remaining = dayItems.filterKeys { it != index }.values.toList()
                dayItems.clear()
                remaining.forEachIndexed { day, items -> dayItems[day] = items }
                // The day before the deleted one becomes selected, or day 0 when the first day was
                // deleted.
                selectedDay = maxOf(0, index - 1)
                planDefinition.dayNames = planDefinition.dayNames.filterIndexed { day, _ -> day != index }
                view.showDayRemoved(index)
                planDefinition.notifyChanged()
            }
        }
    }

    /**
     * Flattens a row into its activities: a linked group gives its members, and any other
     * non-activity row gives nothing.
     */
    private fun activityItems(item: ListItem): List<WorkoutEditorActivityItem> = when (item) {
        is LinkedActivitiesWorkoutEditorListItem -> item.activities
        is WorkoutEditorActivityItem -> listOf(item)
        else -> emptyList()
    }

    /**
     * Linked groups are copied member by member. Rows that are not activities are shared as they
     * are.
     */
    private fun copy(item: ListItem): ListItem = when (item) {
        is LinkedActivitiesWorkoutEditorListItem -> LinkedActivitiesWorkoutEditorListItem(item.activities.map { copy(it) as WorkoutEditorActivityItem }.toMutableList())
        is WorkoutEditorActivityItem -> newItem(item.activity.activityDefinitionId, item.name, item.activity.isGroup)
        else -> item
    }

    private fun newItem(definitionId: Long, name: String, isGroup: Boolean) =
        WorkoutEditorActivityItem(0L, 0L, name, 0L, 0L, null, false, 0, 0, Activity(definitionId, isGroup = isGroup))

    /** The activities chosen in the activity browser join the selected day, in their order. */
    fun onActivitiesSelected(activityDefinitionIds: List<Long>) {
        // Runs a database query on the calling thread.
        val names = itemRepository.findDefinitionNames(activityDefinitionIds)
        val items = dayItems.getOrPut(selectedDay) { mutableListOf() }
        // An id with no stored definition gets an empty name. A duplicate id adds one item per
        // occurrence.
        activityDefinitionIds.forEach { items.add(newItem(it, names[it] ?: "", false)) }
        showDays()
    }

    fun onGoalClicked() {
        // option.key must be an enum constant name. The view builds the options from Goal.name, so
        // valueOf matches.
        view.showWorkoutPicker(ArrayList(Goal.values().toList()), planDefinition.goal) { option ->
            planDefinition.goal = Goal.valueOf(option.key)
            view.showGoal(planDefinition.goal)
        }
    }

    fun onDifficultyClicked() {
        view.showDifficultyFilter(planDefinition.difficulty) { option ->
            planDefinition.difficulty = Difficulty.valueOf(option.key)
            view.showDifficulty(planDefinition.difficulty)
        }
    }

    fun onPrivacyClicked() {
        view.showPrivacyPicker(planDefinition.privacy) { option ->
            planDefinition.privacy = Privacy.valueOf(option.key)
            view.showPrivacy(planDefinition.privacy)
        }
    }

    /** The duration in weeks, 1 to MAX_WEEKS. */
    fun onDurationClicked() {
        // option.key holds the week count as text; for example, "4" sets the duration to 4.
        view.showDayPicker(MAX_WEEKS) { option: BottomSheetFilterOptionItem ->
            planDefinition.duration = option.key.toInt()
            view.showDuration(planDefinition.duration)
        }
    }

    /** The images found for the query, the plan's current cover selected. */
    fun searchImages(query: String): Single<List<WorkoutEditorImageItem>> =
        imageSearchApiRepository.search(query).map { results ->
            results.mapIndexed { index, result ->
                WorkoutEditorImageItem(index, result.thumbnailUrl, null, result.thumbnailUrl == planDefinition.image)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun onImageSelected(item: WorkoutEditorImageItem) {
        // Changes only the in-memory plan; it is stored on the next save.
        planDefinition.image = item.thumbnail
    }

    /** Stores the plan and its days' activities locally (activities of deleted days marked deleted), then sends them to the API; the screen closes when both are done. */
    fun onSaveClicked() {
        // Name and description are read from the fields only now, while the other fields are
        // updated as soon as they are picked.
        planDefinition.name = view.name
        planDefinition.description = view.description
        view.showProgress()
        @Suppress("UNCHECKED_CAST")
        val markDeleted = Func1MappingAdapter({ model.markActivitiesDeleted(removedItems.toList()) }, 0)
            as Func1<Long, Single<MutableList<Int>>>
        // The steps run in order on io: save locally, mark removed items deleted, then upload. A
        // failure in any step skips the rest and goes to the error handler on the main thread.
        subscriptions.add(Single.fromCallable { storeLocally() }
            .flatMap(markDeleted)
            .flatMap { planRepository.upload(planDefinition) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PresenterActionHandler(this, 0), Action1 { error ->
                PresenterActionHandler(this, 3).call(error)
                view.showError(error.message ?: "")
            }))
    }

    private fun storeLocally(): Long {
        // The plan is saved first because that yields the local id every activity refers to.
        val localId = model.planDefinitionDataMapper.save(planDefinition)
        // Every day's activities are rewritten with their day and their position after flattening,
        // so linked members get consecutive order indexes. For example, day 0 holding [A, (B+C)]
        // gives A 0, B 1 and C 2.
        dayItems.forEach { (day, items) ->
            items.flatMap { activityItems(it) }.forEachIndexed { order, item ->
                item.activity.localPlanRef = localId.toInt()
                item.activity.planDay = day
                item.activity.orderIndex = order
                model.activityDataMapper.save(item.activity)
            }
        }
        return localId
    }

    fun onDiscardClicked() {
        view.showDiscardDialog()
    }

    companion object {
        /**
         * Upper bound of the duration picker, which offers 1 to 12 weeks.
         */
        const val MAX_WEEKS = 12
    }
}
