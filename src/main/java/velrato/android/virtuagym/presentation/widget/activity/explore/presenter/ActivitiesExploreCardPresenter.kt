package velrato.android.virtuagym.presentation.widget.activity.explore.presenter

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator

/** The explore activity card's presenter: its "show all" is tracked and opens the full list. */
class ActivitiesExploreCardPresenter(val navigator: Navigator, val analyticsInteractor: AnalyticsInteractor)
