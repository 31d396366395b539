/*
 * Data access for the workout editor: loads a plan definition by local id and caches it, and marks
 * a batch of activities as deleted. Both methods build Rx Singles from repository lookups. The
 * plan load runs on the io scheduler and delivers on the main thread, while the deletion chain
 * sets no scheduler of its own.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionDataMapper
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.common.extensions.RxJavaExtensionsUtils
import javax.inject.Inject
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers

class WorkoutEditorModel @Inject constructor() {

    @Inject
    lateinit var planRepository: PlanDefinitionRepository

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var planDefinitionDataMapper: PlanDefinitionDataMapper
    /**
     * Stays null until a Single from retrievePlanDefinition has been subscribed and has emitted;
     * the write happens on an io thread.
     */
    var planDefinition: PlanDefinition? = null

    // Removes activities by marking them as deleted
    fun markActivitiesDeleted(items: List<WorkoutEditorActivityItem>): Single<MutableList<Int>> {
        // Does one lookup per item and maps each to the Int returned by markAsDeleted; the
        // resulting Singles are passed together to combineSingles.
        return items.map {
            activityRepository.findByLocalId(it.localId)
                .map(MarkActivityDeleted())
        }.let { markings ->
            RxJavaExtensionsUtils.combineSingles(markings)
        }
    }

    fun retrievePlanDefinition(planDefinitionLocalId: Long): Single<PlanDefinition> {
        return planRepository.findByLocalId(planDefinitionLocalId)
            .map {
                planDefinition = it
                return@map it
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).let {
                RxJavaExtensionsUtils.wrapSingle(it)
            }
    }

    /**
     * It is an inner class so it can reach the enclosing model's injected activityDataMapper.
     */
    inner class MarkActivityDeleted : Func1<Activity, Int> {
        override fun call(activity: Activity): Int {
            return activityDataMapper.markAsDeleted(activity)
        }
    }
}
