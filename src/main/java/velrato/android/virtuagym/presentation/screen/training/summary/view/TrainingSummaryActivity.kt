/*
 * Shows a finished training's summary. onCreate passes the intent's training id to the presenter
 * and starts the load, and the presenter answers through showTraining, showSummaryItems and
 * onSummaryOptionsChanged. The option rows live in the presenter's summaryItems list, which this
 * activity reads through its own property and can append to, so both sides work on one list. The
 * muscle view always gets the primary muscles, and the secondary ones only while the secondary
 * switch is on. It is visible only while a checked muscle overview row exists.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.ui.activity.presentation.audio.ActivityAudioPlayer
import velrato.android.ui.activity.presentation.screen.training.summary.model.TrainingSummaryItem
import velrato.android.ui.activity.presentation.screen.training.summary.model.TrainingSummaryOption
import velrato.android.virtuagym.domain.model.diary.DiaryTraining
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.UiActionRunnable
import velrato.android.virtuagym.presentation.screen.training.summary.presenter.TrainingSummaryPresenter
import velrato.virtuagym.client.android.databinding.ActivityTrainingSummaryBinding

class TrainingSummaryActivity : FitnessBaseActivity(), TrainingSummaryPresenter.View {

    lateinit var presenter: TrainingSummaryPresenter
    lateinit var primaryColor: PrimaryColor
    lateinit var activityAudioPlayer: ActivityAudioPlayer

    lateinit var binding: ActivityTrainingSummaryBinding

    var primaryMuscles: List<String> = emptyList()
    var secondaryMuscles: List<String> = emptyList()

    /**
     * Becomes true only in onCelebrationStarted, and it keeps showTraining from posting the
     * celebration runnable again.
     */
    var isCelebrated = false
        private set

    val summaryItems: List<TrainingSummaryItem>
        get() = presenter.summaryItems

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as VelratoAppBase).component.inject(this)
        binding = ActivityTrainingSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra gives id 0, which is then requested like any other id.
        presenter.trainingId = intent.getLongExtra(EXTRA_TRAINING_ID, 0L)
        // Each switch and its label share an argument: 0 for secondary muscles and 1 for the
        // muscle overview.
        binding.secondaryMusclesSwitch.setOnCheckedChangeListener(TrainingSummaryCheckedChangeListener(this, 0))
        binding.muscleOverviewSwitch.setOnCheckedChangeListener(TrainingSummaryCheckedChangeListener(this, 1))
        binding.secondaryMusclesLabel.setOnClickListener(TrainingSummaryToggleClickListener(this, 0))
        binding.muscleOverviewLabel.setOnClickListener(TrainingSummaryToggleClickListener(this, 1))
        presenter.loadTraining()
    }

    override fun onDestroy() {
        // The presenter is stopped first, so no late result reaches views that are being torn
        // down.
        presenter.onDestroy()
        activityAudioPlayer.release()
        super.onDestroy()
    }

    override fun showTraining(training: DiaryTraining) {
        primaryMuscles = training.primaryMuscles
        secondaryMuscles = training.secondaryMuscles
        // The switch is read only at this moment. Flipping it later does not redraw through this
        // method.
        binding.muscleView.setMuscles(primaryMuscles, if (binding.secondaryMusclesSwitch.isChecked) secondaryMuscles else emptyList())
        if (!isCelebrated) {
            // Posted so that it runs after the pebble view is laid out.
            binding.pebbleView.post(UiActionRunnable(this, 8))
        }
    }

    override fun showSummaryItems(items: List<TrainingSummaryItem>) {
        // The rows are cleared before being rebuilt, so repeated calls never duplicate them. Each
        // row reports changes to the presenter.
        binding.summaryList.removeAllViews()
        items.forEach { binding.summaryList.addView(TrainingSummaryListItemView(this, it, presenter::onSummaryItemChanged)) }
    }

    override fun onSummaryOptionsChanged() {
        // Example: the rows duration and calories plus an unchecked muscle overview row give
        // false, so the switch turns off and the muscle view is removed from layout. Duplicate
        // overview rows count if any one of them is checked.
        val shown = summaryItems.any { it.option == TrainingSummaryOption.MUSCLE_OVERVIEW && it.isChecked }
        binding.muscleOverviewSwitch.isChecked = shown
        binding.muscleView.visibility = if (shown) View.VISIBLE else View.GONE
    }

    fun addMuscleOverviewOption(isChecked: Boolean) {
        // Only appends to the shared list. Nothing is redrawn until the next showSummaryItems or
        // onSummaryOptionsChanged.
        presenter.summaryItems.add(presenter.muscleOverviewItem(isChecked))
    }

    /** The pebble grows with the confetti burst. */
    fun onCelebrationStarted() {
        isCelebrated = true
        // The pebble is scaled at once to 1.3 times its size on both axes, and completeCelebration
        // animates it back to 1.
        binding.pebbleView.scaleX = CELEBRATION_SCALE
        binding.pebbleView.scaleY = CELEBRATION_SCALE
    }

    /** The celebration ends with the pebble settling back to its size. */
    fun completeCelebration() {
        binding.pebbleView.animate().scaleX(1f).scaleY(1f).start()
    }

    companion object {
        const val EXTRA_TRAINING_ID = "training_id"
        private const val CELEBRATION_SCALE = 1.3f

        fun newIntent(context: Context, trainingId: Long): Intent =
            Intent(context, TrainingSummaryActivity::class.java).putExtra(EXTRA_TRAINING_ID, trainingId)
    }
}
