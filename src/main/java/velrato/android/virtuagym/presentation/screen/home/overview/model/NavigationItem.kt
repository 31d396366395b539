package velrato.android.virtuagym.presentation.screen.home.overview.model

import velrato.android.common.data.analytics.AnalyticsScreen

/** An entry of the navigation FAB: its icon and title, the feature it opens and its tracked screen. */
class NavigationItem(val iconId: Int, val titleId: Int, val featureName: FeatureName, val analyticsScreen: AnalyticsScreen) {

    enum class FeatureName(val value: String) {
        /**
         * Each value is a fixed lowercase key; renaming an enum constant leaves it unchanged.
         */
        HABITS("habits"),
        SOCIAL_SEARCH("social_search")
    }
}
