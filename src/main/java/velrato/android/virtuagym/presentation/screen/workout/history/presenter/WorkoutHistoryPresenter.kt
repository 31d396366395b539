package velrato.android.virtuagym.presentation.screen.workout.history.presenter

import velrato.android.virtuagym.presentation.navigation.Navigator
import javax.inject.Inject

/** The workout history; "browse workouts" (ViewClickDispatcher case 13) opens the workout overview. */
class WorkoutHistoryPresenter @Inject constructor() {
    /**
     * Reading navigator before something assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: Navigator
}
