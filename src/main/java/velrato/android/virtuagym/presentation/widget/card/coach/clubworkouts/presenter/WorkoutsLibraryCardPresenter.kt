package velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.presenter

import velrato.android.virtuagym.presentation.navigation.Navigator

/** Presenter of the coach's workouts library card; a tap opens the workout overview. */
class WorkoutsLibraryCardPresenter(val navigator: Navigator)
