package velrato.android.ui.activity.presentation.screen.training.summary.model

/** One option row of the training summary: its title, its value and unit (an empty value shows the title alone), and whether the option is switched on. */
class TrainingSummaryItem(
    val option: TrainingSummaryOption,
    val title: String,
    val value: String,
    val unit: String,
    var isChecked: Boolean,
)
