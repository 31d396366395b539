/*
 * Flips a muscle switch on the summary screen on click, action 0 for secondary muscles and any
 * other for muscle overview; the switch's own checked-change listener then runs.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.view

import android.view.View

class TrainingSummaryToggleClickListener(private val activity: TrainingSummaryActivity, private val action: Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (action) {
      0 -> activity.binding.secondaryMusclesSwitch.isChecked = !activity.binding.secondaryMusclesSwitch.isChecked
      else -> activity.binding.muscleOverviewSwitch.isChecked = !activity.binding.muscleOverviewSwitch.isChecked
    }
  }
}
