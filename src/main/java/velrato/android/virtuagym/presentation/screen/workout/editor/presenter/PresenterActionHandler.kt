/*
 * Runs one of four presenter reactions to an RxJava emission, chosen by kind and working on the
 * presenter's view and plan definition. Kind 0 closes the screen, tracking a creation event first
 * when a workout is being created. Kind 1 hides progress and forwards a clicked day, kind 2
 * appends a day, and any other kind only hides the progress dialog.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorDayListItem
import rx.functions.Action1

class PresenterActionHandler(
    val presenter: WorkoutEditorPresenter, val kind: Int
) : Action1<Any?> {

    override fun call(value: Any?) {
        when (kind) {
            0 -> {
                // The event is only sent when the view reports a new workout; editing an existing
                // one closes without tracking.
                if (presenter.view.isCreatingWorkout()) {
                    val analyticsBuilder = AnalyticsParameterBuilder(null)
                    analyticsBuilder.add(
                        AnalyticsParameterEvent.CONTENT_NAME,
                        presenter.planDefinition.name
                    )
                    presenter.analyticsInteractor.track(
                        AnalyticsEvent.ACTION_WORKOUT_CREATED,
                        analyticsBuilder
                    )
                }

                presenter.view.dismissProgress()
                presenter.view.finish()
                Unit
            }
            1 -> {
                presenter.view.dismissProgress()
                // The emitted value must be a WorkoutEditorDayListItem; anything else throws
                // ClassCastException.
                presenter.onDayItemClicked(value as WorkoutEditorDayListItem)
                Unit
            }
            2 -> {
                presenter.prepareForNewDay()
                // dayNames is replaced by a copy with an empty name appended, so a plan with two
                // days ends up with three, the last unnamed; notifyChanged then signals the
                // change.
                presenter.planDefinition.dayNames.toMutableList().apply {
                    add("")
                }.let {
                    presenter.planDefinition.dayNames = it
                }
                presenter.planDefinition.notifyChanged()
                Unit
            }
            else -> {
                presenter.view.dismissProgress()
                Unit
            }
        }
    }

}
