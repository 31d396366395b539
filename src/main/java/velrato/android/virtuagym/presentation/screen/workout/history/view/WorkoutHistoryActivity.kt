/*
 * Builds the workout history screen: the application component injects the activity, then the
 * layout is set, the title given, and the browse button's click routed to a ViewClickDispatcher
 * with this activity and case 13.
 */
package velrato.android.virtuagym.presentation.screen.workout.history.view

import android.os.Bundle
import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.presentation.screen.workout.history.presenter.WorkoutHistoryPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R
import android.view.View
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.ViewClickDispatcher

/** The workout history screen, with its "browse workouts" button (R.id.browse_workouts). */
class WorkoutHistoryActivity : BaseActivity() {

    lateinit var presenter: WorkoutHistoryPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as VelratoAppBase).component.inject(this)
        setContentView(R.layout.activity_workout_history)
        setTitle(R.string.workout_history_title)
        // setContentView must come first, or findViewById finds no button and the call fails on
        // null.
        findViewById<View>(R.id.browse_workouts).setOnClickListener(ViewClickDispatcher(this, 13))
    }
}
