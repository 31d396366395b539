package velrato.android.virtuagym.presentation.widget.card.challenge.presenter

import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.presentation.navigation.Navigator

/** The challenge card's presenter: what its click handler opens with. */
class ChallengeCardPresenter(val navigator: Navigator, val userDetails: UserDetails)
