/*
 * Builds the coaching tab as a swipe-refresh container holding a single intake card. It takes the
 * sync worker manager from the fragment injection component on attach.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.ListenerDispatcher
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.IntakeCard

/** The selected client's coaching tab: the intake card; its refresh (ListenerDispatcher case 7) syncs the client. */
class CoachClientCoachingFragment : Fragment() {

    /**
     * Set in onAttach, so it is ready before the view is built.
     */
    lateinit var syncWorkerManager: SyncWorkerManager

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        syncWorkerManager = Injector.fragmentComponent(this).syncWorkerManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SwipeRefreshLayout(requireContext()).apply {
            // Given the activity rather than a plain context, because IntakeCard casts its context
            // to Activity to build a Navigator.
            addView(IntakeCard(requireActivity()))
            // The spinner is cleared right after the refresh is dispatched, without waiting for
            // the sync.
            setOnRefreshListener { ListenerDispatcher(this@CoachClientCoachingFragment, 7).onRefresh(); isRefreshing = false }
        }
}
