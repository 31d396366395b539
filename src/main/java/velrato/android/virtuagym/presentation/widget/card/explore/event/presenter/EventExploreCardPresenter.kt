package velrato.android.virtuagym.presentation.widget.card.explore.event.presenter

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator

/** The explore event card's presenter: its "show all" is tracked and opens the full list. */
class EventExploreCardPresenter(val navigator: Navigator, val analyticsInteractor: AnalyticsInteractor)
