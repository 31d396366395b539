/*
 * Names the tracked events; eventName is what AnalyticsInteractor logs and sends as the Amplitude
 * event type.
 */
package velrato.android.common.data.analytics

enum class AnalyticsEvent(val eventName: String) {
    ACTION_EXPLORE_SHOW_ALL_CLICK("action_explore_show_all_click"),
    ACTION_FAB_NAVIGATION_ITEM_CLICKED("action_fab_navigation_item_clicked"),
    ACTION_WORKOUT_CREATED("action_workout_created")
}
