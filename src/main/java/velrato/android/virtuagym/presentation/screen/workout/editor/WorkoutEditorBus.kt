/*
 * Holds two process-wide subjects, for "add day" clicks and for day-tile clicks. They live in the
 * companion, so every subscriber, such as the editor presenter, shares them whatever instance is
 * injected.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor

import rx.subjects.PublishSubject
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorDayListItem
import javax.inject.Inject

class WorkoutEditorBus @Inject constructor() {

    companion object {
        @JvmField
        val addDayClicks: PublishSubject<Any?> = PublishSubject.create()

        @JvmField
        val dayClicks: PublishSubject<WorkoutEditorDayListItem> = PublishSubject.create()
    }
}
