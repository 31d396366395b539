package velrato.android.virtuagym.presentation.screen.home.custom.presenter

import velrato.android.virtuagym.presentation.navigation.Navigator

/** The custom home tab's presenter; the club switcher (ActionClickListener case 26) opens through its navigator. */
class CustomHomeScreenPresenter(val navigator: Navigator)
