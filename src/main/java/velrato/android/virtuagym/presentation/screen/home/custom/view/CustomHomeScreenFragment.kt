/*
 * Builds the home tab in code as one vertical stack inside a scroll view, ordered as the views are
 * added. The stack holds the club switcher, four entry buttons, the challenge and history cards,
 * the account cards layout, the body composition card and, for coaches only, the coach cards.
 * Injection comes first, so the presenter is set before any button can be tapped. Each entry
 * button either starts the intent its factory gives or, when the factory gives null, opens the
 * workout overview at the current time through the presenter's navigator. The joined groups card
 * gets its tiles from a request started here.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.view

import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.ApiResult
import velrato.android.features.habits.presentation.screen.history.view.HabitsOverviewActivity
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.model.GroupCardGroupItem
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.view.GroupCardItemAdapter
import velrato.android.virtuagym.presentation.screen.home.custom.presenter.CustomHomeScreenPresenter
import velrato.android.virtuagym.presentation.screen.schedule.webview.WebScheduleActivity
import velrato.android.virtuagym.presentation.widget.card.bodycomposition.view.BodyCompositionCard
import velrato.android.virtuagym.presentation.widget.card.challenge.view.ChallengeCard
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCard
import velrato.android.virtuagym.presentation.widget.card.statistics.view.StatisticsCard
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The home tab: the club switcher button, the entries to the other areas' screens and the home cards, each card hiding itself when it should not show. */
class CustomHomeScreenFragment : Fragment() {

    lateinit var presenter: CustomHomeScreenPresenter
    lateinit var clubSwitcherButton: Button
    lateinit var cards: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity().application as VelratoAppBase).component.inject(this)
        val context = requireContext()
        cards = LinearLayout(context).apply {
            id = R.id.home_cards
            orientation = LinearLayout.VERTICAL
        }
        clubSwitcherButton = Button(context).apply {
            id = R.id.home_club_switcher
            setText(R.string.home_switch_club)
            // The listener is built from the fragment itself rather than from a lambda.
            setOnClickListener(ActionClickListener(this@CustomHomeScreenFragment, 26))
        }
        cards.addView(clubSwitcherButton)
        entry(R.string.home_open_habits) { Intent(context, HabitsOverviewActivity::class.java) }
        entry(R.string.home_open_diary) { Intent(context, DiaryActivity::class.java) }
        entry(R.string.home_open_schedule) { Intent(context, WebScheduleActivity::class.java) }
        // A null intent makes entry fall back to the navigator's workout overview.
        entry(R.string.home_open_workouts) { null }
        cards.addView(ChallengeCard(requireActivity()))
        cards.addView(HistoryCard(requireActivity()))
        // Attaches the layout's views to cards at this point, so they sit between the history and
        // body composition cards.
        inflater.inflate(R.layout.home_account_cards, cards, true)
        // The account cards layout must contain a view with this id, or this call fails.
        cards.findViewById<StatisticsCard>(R.id.statistics_card).loadStatistics()
        // Found inside the layout inflated just above, so this has to run after that inflate.
        val groups = cards.findViewById<View>(R.id.joined_groups_card).findViewById<RecyclerView>(R.id.recycler_view)
        val component = (requireActivity().application as VelratoAppBase).component
        // Tied to the fragment's lifecycle, so the request stops if the fragment is destroyed; a
        // failed result leaves the card's list as it was.
        lifecycleScope.launch {
            val joined = component.groupApiRepository().getGroupJoined(component.groupClubId())
            // The cast requires that recycler view's adapter to be a GroupCardItemAdapter by the
            // time the request returns.
            if (joined is ApiResult.Success) (groups.adapter as GroupCardItemAdapter).setItems(joined.data.map(::GroupCardGroupItem))
        }
        cards.addView(BodyCompositionCard(requireActivity()))
        // The coach cards go last, and only when the user details say coach.
        if (component.userDetails.isCoach()) inflater.inflate(R.layout.home_coach_cards, cards, true)
        return ScrollView(context).apply { addView(cards) }
    }

    private fun entry(label: Int, intent: () -> Intent?) {
        cards.addView(Button(requireContext()).apply {
            setText(label)
            setOnClickListener {
                // The factory runs on each tap, so every tap gets a new intent.
                val started = intent()
                if (started != null) presenter.navigator.startActivity(started)
                else presenter.navigator.openWorkoutOverview(null, Timestamp.now())
            }
        })
    }
}
