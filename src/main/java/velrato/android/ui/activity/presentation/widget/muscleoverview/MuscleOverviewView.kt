/*
 * Renders primary and secondary muscle names into one string resource and keeps the lists it was
 * last given.
 */
package velrato.android.ui.activity.presentation.widget.muscleoverview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The muscles a training worked: the primary ones and, when shown, the secondary ones. */
class MuscleOverviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * Only setMuscles writes these lists, so they always match the displayed text.
     */
    var primaryMuscles: List<String> = emptyList()
        private set
    var secondaryMuscles: List<String> = emptyList()
        private set

    fun setMuscles(primary: List<String>, secondary: List<String>) {
        primaryMuscles = primary
        secondaryMuscles = secondary
        // Each list is joined with joinToString's default ", " separator. For primary [Chest,
        // Triceps] and an empty secondary list, the arguments are "Chest, Triceps" and "".
        text = context.getString(R.string.training_summary_muscles, primary.joinToString(), secondary.joinToString())
    }
}
