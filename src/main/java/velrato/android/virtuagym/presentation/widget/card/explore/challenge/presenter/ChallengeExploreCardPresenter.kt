package velrato.android.virtuagym.presentation.widget.card.explore.challenge.presenter

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator

/** The explore challenge card's presenter: its "show all" is tracked and opens the full list. */
class ChallengeExploreCardPresenter(val navigator: Navigator, val analyticsInteractor: AnalyticsInteractor)
