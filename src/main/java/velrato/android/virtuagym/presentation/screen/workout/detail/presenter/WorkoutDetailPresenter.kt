/*
 * Loads one plan for the detail screen and copies plans into new user-owned ones. Both jobs run on
 * the io scheduler and deliver on the main thread. onCreate reads the local plans and syncs with
 * the API only when the wanted server id is missing. A sync error is swallowed, so the second read
 * decides. All work is held in one CompositeSubscription that onDestroy clears, and view and
 * navigator must be set before any result arrives.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.presenter

import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import rx.functions.Action1
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.navigation.Navigator
import javax.inject.Inject

/** The workout detail: the stored plan of a server id (synced from the API when not stored yet), shown from the selected date. */
class WorkoutDetailPresenter @Inject constructor() {

    interface View {
        fun getSelectedDate(): Timestamp
        fun showPlan(plan: PlanDefinition)
    }

    lateinit var view: View

    lateinit var navigator: Navigator

    @Inject
    lateinit var planRepository: PlanDefinitionRepository

    private val subscriptions = CompositeSubscription()

    fun onCreate(view: View, planId: Long) {
        this.view = view
        // Example: stored ids {5, 7} and planId 7 skip the sync. planId 9 syncs and reads again,
        // and if 9 is still absent, first throws, so the error handler closes the screen.
        subscriptions.add(planRepository.findAll()
            .flatMap { plans -> if (plans.any { it.id == planId }) Single.just(plans) else planRepository.sync().onErrorReturn { 0 }.flatMap { planRepository.findAll() } }
            .map { plans -> plans.first { it.id == planId } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.showPlan(it) }, { navigator.finishActivity() }))
    }

    /** A private copy of the plan with its activities becomes the user's own, stored and sent to the API (MultiTypeCallback case 28 opens it). */
    fun makeCustomPlan(plan: PlanDefinition) {
        subscriptions.add(Single.fromCallable {
            // Only content fields are carried over, so the copy gets none of the original's ids.
            val copy = PlanDefinition(name = plan.name, description = plan.description, goal = plan.goal, difficulty = plan.difficulty,
                duration = plan.duration, dayNames = plan.dayNames, image = plan.image)
            // The returned local id links the copied activities to the new plan.
            val localId = planRepository.planDefinitionDataMapper.save(copy)
            planRepository.activityRepository.findByPlan(plan.localId).forEach {
                // The ids are cleared so the saved rows are new copies tied to the new plan, and
                // the original plan's activities stay as they were.
                it.localId = 0L
                it.id = 0L
                it.localPlanRef = localId.toInt()
                planRepository.activityDataMapper.save(it)
            }
            // The saved copy is passed on to upload. Upload errors end in the empty error action.
            copy
        }.flatMap { planRepository.upload(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MultiTypeCallback(this, 28), Action1 { }))
    }

    fun onDestroy() {
        // clear() unsubscribes everything pending, but the CompositeSubscription can still take
        // new work afterwards.
        subscriptions.clear()
    }
}
