package velrato.android.virtuagym.presentation.screen.userlist.presenter

import velrato.android.virtuagym.presentation.navigation.Navigator

/** A user list's taps open the user's profile (MultiTypeCallback case 27). */
class UserListPresenter(val navigator: Navigator)
