/*
 * Loads a finished training by id and turns it into the option rows of the summary screen.
 * loadTraining cancels any earlier load, fetches on the io scheduler and handles the result on the
 * main thread. It rebuilds summaryItems and then calls the view in a fixed order: training, rows,
 * then options changed. The view, the requester and the context must be set before loading,
 * because building the rows reads strings through the context. summaryItems is a public list that
 * the activity reads and appends to directly.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.presenter

import android.content.Context
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.ui.activity.presentation.screen.training.summary.model.TrainingSummaryItem
import velrato.android.ui.activity.presentation.screen.training.summary.model.TrainingSummaryOption
import velrato.android.virtuagym.domain.api.diary.DiaryRequester
import velrato.android.virtuagym.domain.model.diary.DiaryTraining
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The summary of a finished training: its option rows (duration, calories and, when the training worked any muscles, the muscle overview), all switched on at first. */
class TrainingSummaryPresenter : ScreenPresenter() {

    interface View {
        fun showTraining(training: DiaryTraining)

        fun showSummaryItems(items: List<TrainingSummaryItem>)

        fun onSummaryOptionsChanged()

        fun showNetworkError()
    }

    lateinit var view: View
    lateinit var diaryRequester: DiaryRequester
    lateinit var context: Context

    /**
     * Stays 0 unless the activity sets it from its intent before loadTraining.
     */
    var trainingId: Long = 0L

    val summaryItems = ArrayList<TrainingSummaryItem>()

    private var subscription: Subscription? = null

    fun loadTraining() {
        // Drops a load still in flight, so two results can never both rebuild summaryItems.
        subscription?.unsubscribe()
        subscription = diaryRequester.getDiaryDetail(trainingId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ training ->
                summaryItems.clear()
                // Example: durationMinutes 45 gives the value "45" with the minutes unit string.
                // Each row built by item starts checked.
                summaryItems.add(item(TrainingSummaryOption.DURATION, R.string.training_summary_duration, training.durationMinutes.toString(), R.string.training_summary_unit_minutes))
                summaryItems.add(item(TrainingSummaryOption.CALORIES, R.string.training_summary_calories, training.calories.toString(), R.string.training_summary_unit_kcal))
                // A training with no primary muscles gets only the duration and calories rows, so
                // two rows in all.
                if (training.primaryMuscles.isNotEmpty()) {
                    summaryItems.add(muscleOverviewItem(true))
                }
                // showSummaryItems runs before onSummaryOptionsChanged, so the view redraws the
                // rows before it works out muscle visibility from them. On error, summaryItems
                // keeps its old contents.
                view.showTraining(training)
                view.showSummaryItems(summaryItems)
                view.onSummaryOptionsChanged()
            }, { view.showNetworkError() })
    }

    /** A row's option was switched. */
    fun onSummaryItemChanged(item: TrainingSummaryItem) {
        // The item passed in is not read; the view recomputes everything from summaryItems.
        view.onSummaryOptionsChanged()
    }

    /**
     * Public so the activity can append its own muscle overview row with any checked state. Title
     * only, with empty value and unit.
     */
    fun muscleOverviewItem(isChecked: Boolean): TrainingSummaryItem =
        TrainingSummaryItem(TrainingSummaryOption.MUSCLE_OVERVIEW, context.getString(R.string.training_summary_muscle_overview), "", "", isChecked)

    private fun item(option: TrainingSummaryOption, title: Int, value: String, unit: Int) =
        TrainingSummaryItem(option, context.getString(title), value, context.getString(unit), true)

    fun onDestroy() {
        // Stops a pending load, so no callback reaches a destroyed view.
        subscription?.unsubscribe()
    }
}
