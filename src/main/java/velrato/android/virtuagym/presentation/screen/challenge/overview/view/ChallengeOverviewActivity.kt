package velrato.android.virtuagym.presentation.screen.challenge.overview.view

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import velrato.android.common.VelratoAppBase
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.ListenerDispatcher
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity
import velrato.android.virtuagym.presentation.screen.challenge.overview.presenter.ChallengeOverviewPresenter
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeItemAdapter

/** The challenge overview (opened by the challenge card; the extras "extra_prefilled_query" and "ENABLE_HISTORY_MODE"): the challenge tiles; the first load and a pull to refresh go through ListenerDispatcher(this, 5); a tile opens its detail. */
class ChallengeOverviewActivity : FitnessBaseActivity(), ChallengeOverviewPresenter.View {

    lateinit var presenter: ChallengeOverviewPresenter
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var list: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ChallengeOverviewPresenter((application as VelratoAppBase).component.challengeRequester())
        presenter.view = this
        // A missing extra leaves the query empty.
        presenter.searchQuery = intent.getStringExtra("extra_prefilled_query") ?: ""
        list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(context) }
        refreshLayout = SwipeRefreshLayout(this).apply { addView(list) }
        setContentView(refreshLayout)
        val refresh = ListenerDispatcher(this, 5)
        refreshLayout.setOnRefreshListener(refresh)
        // The first load goes through the same listener as a pull to refresh.
        refresh.onRefresh()
    }

    override fun showLoader() {
        refreshLayout.isRefreshing = true
    }

    override fun showChallenges(challenges: List<Challenge>) {
        // Every answer stops the spinner, including the empty list sent after an error.
        refreshLayout.isRefreshing = false
        // A new adapter for each answer replaces all tiles.
        list.adapter = ChallengeItemAdapter(challenges) {
            // The key "challenge_id" must match the one ChallengeDetailActivity reads, which
            // defaults to 0.
            startActivity(Intent(this, ChallengeDetailActivity::class.java).putExtra("challenge_id", it.id))
        }
    }
}
