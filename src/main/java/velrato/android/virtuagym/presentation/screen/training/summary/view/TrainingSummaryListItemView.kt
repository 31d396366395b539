/*
 * Builds one row of the training summary option list from a TrainingSummaryItem: a title, an
 * optional value subtitle and a switch. Row clicks and switch changes are forwarded through
 * dispatchers with code 8, and the row can be greyed out or re-enabled from outside.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.visible
import velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list.CheckedChangeDispatcher
import velrato.android.ui.activity.presentation.screen.training.summary.model.TrainingSummaryItem
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.ViewClickDispatcher
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.ViewHolderTrainingSummaryListItemBinding

@Suppress("MagicNumber")
class TrainingSummaryListItemView(
  context: Context,
  val item: TrainingSummaryItem,
  val onItemChanged: (TrainingSummaryItem) -> Unit
) : LinearLayout(context) {

  /**
   * Inflated and attached to this layout on first access, which happens in init; the lazy is
   * unsynchronized.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    ViewHolderTrainingSummaryListItemBinding.inflate(LayoutInflater.from(context), this, true)
  }

  init {
    setTitle(item.title)
    val isSubtitleEmpty = item.value.isEmpty()
    // An empty value hides the subtitle and pads the title by label_spacing; otherwise, with value
    // 12 and unit kg, the subtitle reads "12 kg" and the padding is 0.
    val titleBottomPadding = if (isSubtitleEmpty) {
      binding.subtitleView.gone()

      resources.getDimensionPixelSize(R.dimen.label_spacing)
    } else {
      setSubtitle("${item.value} ${item.unit}")

      0
    }
    binding.titleView.setPadding(0, 0, 0, titleBottomPadding)
    setChecked(item.isChecked)
    binding.optionContainer.setOnClickListener(ViewClickDispatcher(this, 8))
    binding.summaryOptionSwitch.visible()
  }

  private fun setSubtitle(text: String) {
    binding.subtitleView.text = text
  }

  fun setTitle(text: String) {
    binding.titleView.text = text
  }

  private fun setChecked(checked: Boolean) {
    // Detaching first keeps the initial programmatic check from reaching the dispatcher.
    binding.summaryOptionSwitch.setOnCheckedChangeListener(null)
    binding.summaryOptionSwitch.isChecked = checked
    binding.summaryOptionSwitch.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 8))
  }

  /**
   * Checked rows are left untouched; unchecked ones lose both click paths and fade to half
   * opacity.
   */
  fun disableIfUnchecked() {
    if (!binding.summaryOptionSwitch.isChecked) {
      binding.summaryOptionSwitch.isClickable = false
      binding.optionContainer.setOnClickListener(null)
      binding.optionContainer.alpha = 0.5f
    }
  }

  /**
   * Restores clicks and full opacity regardless of checked state.
   */
  fun enableInteraction() {
    binding.summaryOptionSwitch.isClickable = true
    binding.optionContainer.setOnClickListener(ViewClickDispatcher(this, 8))
    binding.optionContainer.alpha = 1f
  }

  companion object {
    @JvmStatic
    fun toggleOptionSwitch(view: TrainingSummaryListItemView) {
      // Flipping the switch fires its attached CheckedChangeDispatcher like a user change.
      view.binding.summaryOptionSwitch.isChecked = !view.binding.summaryOptionSwitch.isChecked
    }
  }
}
