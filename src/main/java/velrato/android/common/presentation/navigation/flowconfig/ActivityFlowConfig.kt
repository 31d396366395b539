package velrato.android.common.presentation.navigation.flowconfig

import velrato.android.common.data.unit.Timestamp
import java.io.Serializable

/** How the activity browser flow behaves: where it was started from, its date and its animation. */
class ActivityFlowConfig(
    val selectedDate: Timestamp?,
    val allowDateChange: Boolean,
    val isExploreFlow: Boolean,
    val fromWorkoutEditor: Boolean,
    val withFade: Boolean
) : Serializable {

    class Builder {
        var selectedDate: Timestamp? = null
        var allowDateChange: Boolean = false
        var isExploreFlow: Boolean = false
        var fromWorkoutEditor: Boolean = false
        var withFade: Boolean = true

        fun build(): ActivityFlowConfig {
            return ActivityFlowConfig(selectedDate, allowDateChange, isExploreFlow, fromWorkoutEditor, withFade)
        }
    }
}
