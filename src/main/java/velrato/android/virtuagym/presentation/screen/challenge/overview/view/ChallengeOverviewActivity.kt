package velrato.android.virtuagym.presentation.screen.challenge.overview.view

import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.challenge.overview.presenter.ChallengeOverviewPresenter

/**
 * The challenge overview (opened by the challenge card; the extras "extra_prefilled_query" and
 * "ENABLE_HISTORY_MODE"). Only what the card's openings and its dispatchers need so far.
 */
class ChallengeOverviewActivity : FitnessBaseActivity(), ChallengeOverviewPresenter.View {

    val presenter = ChallengeOverviewPresenter().also { it.view = this }

    override fun showLoader() {
    }
}
