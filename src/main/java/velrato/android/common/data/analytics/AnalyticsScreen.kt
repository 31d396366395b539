/*
 * Names the screens. trackScreen logs screenName and sends it as the screen_name property of a
 * screen_view event.
 */
package velrato.android.common.data.analytics

enum class AnalyticsScreen(val screenName: String) {
    STREAM_ITEM_DETAIL("stream_item_detail"),
    SOCIAL_SEARCH("social_search"),
    SETTINGS_PRIVACY("settings_privacy"),
    INTAKE_GENDER("intake_gender"),
    HABITS_OVERVIEW("habits_overview"),
    HABITS_SETTINGS_DETAIL("habits_settings_detail"),
    INTAKE_MY_COACH("intake_my_coach")
}
