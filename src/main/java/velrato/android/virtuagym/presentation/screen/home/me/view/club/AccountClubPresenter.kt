package velrato.android.virtuagym.presentation.screen.home.me.view.club

import velrato.android.virtuagym.presentation.navigation.Navigator

/** The me tab's club row; its click (ActionClickListener case 27) opens the coach club switcher through the navigator. */
class AccountClubPresenter(val navigator: Navigator)
