package velrato.android.virtuagym.presentation.screen.coach.client.account.view

import androidx.fragment.app.Fragment
import velrato.android.virtuagym.presentation.screen.coach.client.account.presenter.CoachClientAccountPresenter

/** The selected client's account tab; its refresh (ListenerDispatcher case 6) syncs the client. */
class CoachClientAccountFragment : Fragment() {

    lateinit var presenter: CoachClientAccountPresenter

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        presenter = CoachClientAccountPresenter(velrato.android.virtuagym.data.injection.Injector.get(this).syncWorkerManager)
    }
}
