package velrato.android.virtuagym.presentation.screen.coach.client.plan.view

import androidx.fragment.app.Fragment
import velrato.android.virtuagym.presentation.screen.coach.client.plan.presenter.CoachClientPlanPresenter

/** The selected client's plan tab; its refresh (ListenerDispatcher case 10) syncs the client. */
class CoachClientPlanFragment : Fragment() {

    lateinit var presenter: CoachClientPlanPresenter

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The presenter exists from onAttach onward, before any refresh (case 10) can reach its
        // sync worker manager.
        presenter = CoachClientPlanPresenter(velrato.android.virtuagym.data.injection.Injector.fragmentComponent(this).syncWorkerManager)
    }
}
