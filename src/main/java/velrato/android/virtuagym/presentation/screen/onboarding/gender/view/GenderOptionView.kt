package velrato.android.virtuagym.presentation.screen.onboarding.gender.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** One choice of the gender step: a label that shows whether it is selected. */
class GenderOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    /** Marks the option as selected or not, and runs onSelect when it is tapped. */
    fun bindSelection(selected: Boolean, onSelect: () -> Unit) {
        // Sets the view's selected state, which state-list backgrounds and text colours react to.
        isSelected = selected
        // Each call replaces the earlier listener, so only the latest onSelect runs on a tap.
        setOnClickListener { onSelect() }
    }
}
