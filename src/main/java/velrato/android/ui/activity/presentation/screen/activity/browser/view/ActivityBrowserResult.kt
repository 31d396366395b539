/*
 * Carries what the activity browser screen hands back to its caller, as a Serializable value. It
 * holds either edited data for one activity or a selection of activity ids, plus an optional
 * analytics event, and resolveType tells which case it is.
 */
package velrato.android.ui.activity.presentation.screen.activity.browser.view

import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import java.io.Serializable

/**
 * Every part defaults to null, so a result with neither editableData nor selection can be built
 * but fails in resolveType.
 */
class ActivityBrowserResult(
    val editableData: ActivityEditableData? = null,
    val selection: Selection? = null,
    val addActionEvent: AddActionEvent? = null,
) : Serializable {

    class Selection(val flowConfig: ActivityFlowConfig, val activityIds: List<Long>) : Serializable
    class AddActionEvent(val event: AnalyticsEvent, val parameterBuilder: AnalyticsParameterBuilder) : Serializable

    enum class Type {
        SINGLE_ACTIVITY,
        MULTI_SELECT,
        SINGLE_ACTIVITY_MASS_ASSIGN,
    }

    /** Editable data means a single activity (mass assign when it has targets); otherwise a selection is required. */
    fun resolveType(): Type {
        if (editableData != null) {
            return if (editableData.activity.massAssignTargets.isEmpty()) {
                Type.SINGLE_ACTIVITY
            } else Type.SINGLE_ACTIVITY_MASS_ASSIGN
        }

        // When both are set, editableData wins and selection is ignored.
        selection ?: throw Exception("Provide either editableData or selectedActivities")
        return Type.MULTI_SELECT
    }
}
