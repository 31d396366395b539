/*
 * Gives the performance tab a presenter on attach, built around the sync worker manager from the
 * fragment injection component. The fragment builds no view of its own.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.performance.view

import androidx.fragment.app.Fragment
import velrato.android.virtuagym.presentation.screen.coach.client.performance.presenter.CoachClientPerformancePresenter

/** The selected client's performance tab; its refresh (ListenerDispatcher case 9) syncs the client. */
class CoachClientPerformanceFragment : Fragment() {

    lateinit var presenter: CoachClientPerformancePresenter

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        presenter = CoachClientPerformancePresenter(velrato.android.virtuagym.data.injection.Injector.fragmentComponent(this).syncWorkerManager)
    }
}
