package velrato.android.virtuagym.presentation.widget.card.challenge.presenter

import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.domain.api.challenge.ChallengeRequester
import velrato.android.virtuagym.presentation.navigation.Navigator

/** The challenge card's presenter: what its click handler opens with, and where its tiles come from. */
class ChallengeCardPresenter(val navigator: Navigator, val userDetails: UserDetails, val requester: ChallengeRequester)
