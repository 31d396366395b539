package velrato.android.virtuagym.presentation.screen.coach.home.clients.view

import androidx.fragment.app.Fragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter.CoachHomeClientListPresenter

/**
 * The coach's client list; its refresh (ListenerDispatcher case 11) syncs the clients and its
 * membership button (ActionClickListener case 21) opens the coach membership.
 */
class CoachHomeClientListFragment : Fragment() {

    lateinit var presenter: CoachHomeClientListPresenter

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        val component = Injector.get(this)
        presenter = CoachHomeClientListPresenter(component.navigator(requireActivity()), component.syncWorkerManager)
    }
}
