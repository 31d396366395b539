package velrato.android.virtuagym.presentation.screen.coach.client.coaching

import androidx.fragment.app.Fragment
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.virtuagym.data.injection.Injector

/** The selected client's coaching tab; its refresh (ListenerDispatcher case 7) syncs the client. */
class CoachClientCoachingFragment : Fragment() {

    lateinit var syncWorkerManager: SyncWorkerManager

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        syncWorkerManager = Injector.get(this).syncWorkerManager
    }
}
