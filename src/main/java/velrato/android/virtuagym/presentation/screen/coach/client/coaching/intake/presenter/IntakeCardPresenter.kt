package velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.presenter

import velrato.android.virtuagym.presentation.navigation.Navigator

/** The client's intake card; its edit action (ActionClickListener case 18) opens the intake editor. */
class IntakeCardPresenter(val navigator: Navigator)
