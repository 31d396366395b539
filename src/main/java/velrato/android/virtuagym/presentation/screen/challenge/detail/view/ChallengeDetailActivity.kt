package velrato.android.virtuagym.presentation.screen.challenge.detail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import velrato.android.common.VelratoAppBase
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.ListenerDispatcher
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.challenge.detail.presenter.ChallengeDetailPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.ViewHolderLeaderboardUserItemBinding

/** One challenge (extra "challenge_id"): its name, the join button and the leaderboard rows; loads through ListenerDispatcher(this, 4). */
class ChallengeDetailActivity : FitnessBaseActivity(), ChallengeDetailPresenter.View {

    lateinit var presenter: ChallengeDetailPresenter
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var name: TextView
    lateinit var primaryButton: Button
    lateinit var leaderboard: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives challenge id 0.
        presenter = ChallengeDetailPresenter((application as VelratoAppBase).component.challengeRequester(), intent.getLongExtra("challenge_id", 0))
        presenter.view = this
        name = TextView(this)
        primaryButton = Button(this).apply { setText(R.string.join) }
        primaryButton.setOnClickListener(ActionClickListener(this, 11))
        leaderboard = RecyclerView(this).apply { layoutManager = LinearLayoutManager(context) }
        // The leaderboard is the refresh layout's only child, so a pull starts a refresh once the
        // list is at its top.
        refreshLayout = SwipeRefreshLayout(this).apply { addView(leaderboard) }
        val refresh = ListenerDispatcher(this, 4)
        refreshLayout.setOnRefreshListener(refresh)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(name)
            addView(primaryButton)
            addView(refreshLayout)
        })
        // The first load uses the same listener as a pull, so it goes through the same path and
        // shows the spinner.
        refresh.onRefresh()
    }

    override fun showLoader() {
        refreshLayout.isRefreshing = true
    }

    override fun hideLoader() {
        refreshLayout.isRefreshing = false
    }

    override fun showChallenge(challenge: Challenge) {
        name.text = challenge.name
        // A joined challenge disables the button, so join cannot be sent again.
        primaryButton.isEnabled = !challenge.isJoined
        // Highest value first. The sort is stable, so ties keep the server's order:
        // (a,5),(b,9),(c,5) becomes b, a, c.
        val rows = challenge.leaderboard.sortedByDescending { it.second }
        // A new adapter for each answer replaces every row that was shown.
        leaderboard.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = rows.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.view_holder_leaderboard_user_item, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val binding = ViewHolderLeaderboardUserItemBinding.bind(holder.itemView)
                // Rank is position plus one, so the top row shows 1.
                binding.rank.text = (position + 1).toString()
                binding.username.text = rows[position].first
                binding.value.text = rows[position].second.toString()
            }
        }
    }
}
