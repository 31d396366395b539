/*
 * The values a workout editor starts with: the plan definition id, the start day in milliseconds,
 * and an optional prefilled difficulty and goal.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import java.io.Serializable

data class WorkoutEditorConstructionParameters(
    val planDefinitionLocalId: Long,
    val startDayMillis: Long,
    val prefilledDifficulty: Difficulty?,
    val prefilledGoal: Goal?
) : Serializable {
    /**
     * Computed once at construction; true when either prefill is set.
     */
    val hasPrefilledValues: Boolean = prefilledDifficulty != null || prefilledGoal != null
}
