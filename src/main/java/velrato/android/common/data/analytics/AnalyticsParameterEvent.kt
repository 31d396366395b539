/*
 * Parameter names; key is the map key AnalyticsParameterBuilder stores each value under.
 */
package velrato.android.common.data.analytics

enum class AnalyticsParameterEvent(val key: String) {
    CONTENT_TYPE("content_type"),
    CONTENT_NAME("content_name"),
    TARGET_SCREEN("target_screen")
}
