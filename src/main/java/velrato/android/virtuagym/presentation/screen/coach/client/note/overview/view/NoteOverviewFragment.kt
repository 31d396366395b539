/*
 * Hosts the client note list. On attach it takes the presenter from the fragment injection
 * component and becomes its view. It builds the list inside a swipe-refresh container and reloads
 * notes on every resume and every finished sync. Pause cancels loads by clearing the presenter's
 * subscriptions. The sync listener lives from onCreateView to onDestroyView. The add button opens
 * the compose screen.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import rx.Subscription
import ui.dispatch.UiActionRunnable
import velrato.android.common.domain.sync.SyncBus
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.ListenerDispatcher
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverViewNoteItem
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view.ComposeNoteActivity
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.presenter.NoteOverviewPresenter
import velrato.virtuagym.client.android.databinding.FragmentNoteOverviewBinding

class NoteOverviewFragment : Fragment(), NoteOverviewPresenter.View {

    lateinit var presenter: NoteOverviewPresenter

    lateinit var binding: FragmentNoteOverviewBinding

    val noteOverviewAdapter = NoteOverviewAdapter()

    private lateinit var syncSubscription: Subscription

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view is wired here, before onCreateView, so it is set before any start call.
        presenter = Injector.fragmentComponent(this).noteOverviewPresenter()
        presenter.view = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNoteOverviewBinding.inflate(inflater, container, false)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = noteOverviewAdapter
        binding.addNoteButton.setOnClickListener {
            startActivity(Intent(requireContext(), ComposeNoteActivity::class.java))
        }
        // A finished sync restarts the load, so synced notes appear without a manual refresh.
        syncSubscription = SyncBus.subscribeToSyncFinished { presenter.start() }
        // The inflated layout is wrapped rather than returned, so binding.root becomes the refresh
        // layout's child.
        return SwipeRefreshLayout(requireContext()).apply {
            addView(binding.root)
            setOnRefreshListener { ListenerDispatcher(this@NoteOverviewFragment, 8).onRefresh(); isRefreshing = false }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        syncSubscription.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume, including the return from the compose screen, so a saved note
        // shows up.
        presenter.start()
    }

    override fun onPause() {
        super.onPause()
        // Unlike unsubscribe, clear leaves the composite usable for the next start.
        presenter.subscriptions.clear()
    }

    override fun showNotes(notes: List<NoteOverViewNoteItem>) {
        // Hands the notes to a UiActionRunnable with case 3, posted to the list so it runs in a
        // later main-thread pass.
        binding.list.post(UiActionRunnable(3, this, notes))
    }
}
