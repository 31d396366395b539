/*
 * Reacts to the two muscle switches on the training summary screen: action 0 toggles whether
 * secondary muscles are drawn, while any other action syncs the muscle overview summary option and
 * refreshes the summary list.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.view

import android.widget.CompoundButton
import velrato.android.ui.activity.presentation.screen.training.summary.model.TrainingSummaryOption

class TrainingSummaryCheckedChangeListener(private val activity: TrainingSummaryActivity, private val action: Int) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
    when (action) {
      0 -> {
        if (isChecked) {
          activity.binding.muscleView.setMuscles(activity.primaryMuscles, activity.secondaryMuscles)
        } else {
          // Unchecked keeps the primary muscles and passes an empty secondary list.
          activity.binding.muscleView.setMuscles(activity.primaryMuscles, emptyList())
        }
      }
      else -> {
        // Only the first muscle-overview item is updated; when none exists, a new option is added
        // with the current state.
        val muscleOverviewItem = activity.summaryItems.firstOrNull { it.option == TrainingSummaryOption.MUSCLE_OVERVIEW }
        if (muscleOverviewItem != null) {
          muscleOverviewItem.isChecked = isChecked
        } else {
          activity.addMuscleOverviewOption(isChecked)
        }
        val presenter = activity.presenter
        presenter.view.showSummaryItems(presenter.summaryItems)
        presenter.view.onSummaryOptionsChanged()
      }
    }
  }
}
