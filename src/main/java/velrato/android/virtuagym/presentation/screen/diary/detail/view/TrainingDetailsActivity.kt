/*
 * Gets its presenter and navigator injected from the application component, binds the layout, then
 * loads the training whose id came in the intent. A loaded training fills the text fields and the
 * GPS map. An error stops the refresh spinner and falls back to the base activity's network error.
 * A one-time onboarding screen opens on the first visit, tracked by a boolean in the app
 * preferences.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import velrato.android.common.VelratoAppBase
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.ListenerDispatcher
import velrato.android.virtuagym.domain.model.diary.DiaryTraining
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.diary.detail.presenter.TrainingDetailsPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.ActivityTrainingDetailsBinding
import java.text.DateFormat

/** One training of the diary: its name, date, duration, energy and muscles, and the GPS path of a tracked one. */
class TrainingDetailsActivity : FitnessBaseActivity(), TrainingDetailsPresenter.View {

    lateinit var presenter: TrainingDetailsPresenter

    lateinit var navigator: Navigator

    lateinit var binding: ActivityTrainingDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as VelratoAppBase).component.inject(this)
        binding = ActivityTrainingDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra gives 0, and that id is requested as it stands.
        presenter.trainingId = intent.getLongExtra(EXTRA_TRAINING_ID, 0L)
        binding.swipeRefresh.setOnRefreshListener(ListenerDispatcher(this, 13))
        binding.summaryButton.setOnClickListener { navigator.openTrainingSummary(presenter.trainingId) }
        // The flag is written before the onboarding opens, so it appears only once even if the
        // user leaves it at once.
        if (!VelratoAppBase.prefs.getBoolean(KEY_ONBOARDING_SHOWN, false)) {
            VelratoAppBase.prefs.putBoolean(KEY_ONBOARDING_SHOWN, true)
            navigator.openTrainingDetailsOnboarding()
        }
        presenter.getDiaryDetail()
    }

    override fun onDestroy() {
        // Unsubscribes the pending load so no result reaches this destroyed screen.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showTraining(training: DiaryTraining) {
        // Both outcomes stop the spinner, whether the load came from onCreate or from a pull to
        // refresh.
        binding.swipeRefresh.isRefreshing = false
        binding.trainingName.text = training.name
        binding.trainingDate.text = DateFormat.getDateTimeInstance().format(training.timestamp.date)
        binding.trainingSubtitle.text = getString(R.string.diary_training_subtitle, training.durationMinutes, training.calories)
        // Primary and secondary muscles are joined into one list; joinToString separates them with
        // ", " by default.
        binding.trainingMuscles.text = getString(R.string.training_details_muscles, (training.primaryMuscles + training.secondaryMuscles).joinToString())
        // A training without GPS points hides the map, which still receives the empty path.
        binding.gpsMap.visibility = if (training.gpsPath.isEmpty()) View.GONE else View.VISIBLE
        binding.gpsMap.setPath(training.gpsPath)
    }

    override fun showNetworkError() {
        binding.swipeRefresh.isRefreshing = false
        super.showNetworkError()
    }

    companion object {
        const val EXTRA_TRAINING_ID = "training_id"
        const val KEY_ONBOARDING_SHOWN = "training_details.onboarding_shown"

        fun newIntent(context: Context, trainingId: Long): Intent =
            Intent(context, TrainingDetailsActivity::class.java).putExtra(EXTRA_TRAINING_ID, trainingId)
    }
}
