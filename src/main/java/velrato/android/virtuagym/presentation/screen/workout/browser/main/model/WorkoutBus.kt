package velrato.android.virtuagym.presentation.screen.workout.browser.main.model

import rx.subjects.PublishSubject
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import javax.inject.Inject

/** The taps of the workout lists: "create workout" (null) and a workout's preview. */
class WorkoutBus @Inject constructor() {

    /**
     * These are companion subjects, so every WorkoutBus instance shares them for the whole
     * process.
     */
    companion object {
        @JvmField
        val sOnCreateWorkoutClicked: PublishSubject<Any?> = PublishSubject.create()

        @JvmField
        val sOnWorkoutListItemClicked: PublishSubject<PlanDefinition> = PublishSubject.create()
    }
}
