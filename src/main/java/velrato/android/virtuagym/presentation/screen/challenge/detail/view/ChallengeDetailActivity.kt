package velrato.android.virtuagym.presentation.screen.challenge.detail.view

import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.challenge.detail.presenter.ChallengeDetailPresenter

/** One challenge with its leaderboard. Only what its dispatchers call so far. */
class ChallengeDetailActivity : FitnessBaseActivity(), ChallengeDetailPresenter.View {

    val presenter = ChallengeDetailPresenter()

    override fun showLoader() {
    }

    override fun hideLoader() {
    }
}
