package velrato.android.virtuagym.presentation.screen.workout.detail.presenter

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.navigation.Navigator
import javax.inject.Inject

/** The workout detail: the stored plan of a server id, shown from the selected date. */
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
        subscriptions.add(planRepository.findAll()
            .map { plans -> plans.first { it.id == planId } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.showPlan(it) }, { navigator.finishActivity() }))
    }

    fun onDestroy() {
        subscriptions.clear()
    }
}
