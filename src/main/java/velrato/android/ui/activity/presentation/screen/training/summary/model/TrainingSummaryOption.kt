package velrato.android.ui.activity.presentation.screen.training.summary.model

/** What a row of the training summary shows. */
enum class TrainingSummaryOption {
    /**
     * values() and ordinal follow this declaration order, so reordering changes both.
     */
    DURATION,
    CALORIES,
    MUSCLE_OVERVIEW,
}
