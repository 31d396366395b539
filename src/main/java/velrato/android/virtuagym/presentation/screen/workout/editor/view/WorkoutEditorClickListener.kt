/*
 * Handles clicks in the workout editor screen by kind: 0 opens the day menu, and any other kind
 * starts an activity flow marked as coming from the workout editor.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import android.view.View
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig

class WorkoutEditorClickListener(
    val activity: WorkoutEditorActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val daysOptions: ArrayList<WorkoutEditorDayMenuOption> = arrayListOf()
                daysOptions.add(WorkoutEditorDayMenuOption.DUPLICATE_DAY)
                // Delete is offered only when the item count minus one exceeds one: 3 items gives
                // 2 and adds it, 2 items gives 1 and leaves it out.
                if (activity.presenter.currentDays().items.size - 1 > 1) {
                    daysOptions.add(WorkoutEditorDayMenuOption.DELETE_DAY)
                }

                activity.presenter.view.showDayMenu(daysOptions)
                Unit
            }
            else -> {
                val presenter = activity.presenter
                val navigator = presenter.navigator
                val builder = ActivityFlowConfig.Builder()
                builder.fromWorkoutEditor = true
                // With navigation disabled the flow starts without the fade.
                if (!presenter.isNavigationEnabled) {
                    builder.withFade = false
                }
                navigator.startActivityFlow(null, false, builder.build())
                Unit
            }
        }
    }

}
