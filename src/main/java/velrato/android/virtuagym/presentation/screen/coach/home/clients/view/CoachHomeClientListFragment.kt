/*
 * Builds its whole view in code: a pull-to-refresh container holding a vertical column whose first
 * row is the membership button. One button per client is added once the client requester delivers
 * the list. The presenter is created in onAttach from the fragment's injected component, so it
 * exists before onCreateView runs. Picking a client stores its id in the app preferences under
 * ACTING_FOR_CLIENT_ID and recreates the host activity, so the screen reloads for that client.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.applySchedulers
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.ListenerDispatcher
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActionClickListener
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter.CoachHomeClientListPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The coach's client list: a tap on a client makes it the one the coach acts for; its refresh (ListenerDispatcher case 11) syncs the clients and its membership button (ActionClickListener case 21) opens the coach membership. */
class CoachHomeClientListFragment : Fragment() {

    lateinit var presenter: CoachHomeClientListPresenter

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        val component = Injector.fragmentComponent(this)
        // The navigator is bound to the host activity, which requireActivity only returns while
        // the fragment is attached.
        presenter = CoachHomeClientListPresenter(component.navigator(requireActivity()), component.syncWorkerManager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SwipeRefreshLayout(requireContext()).apply {
            // The spinner is turned off as soon as the dispatcher's onRefresh returns, not when
            // any sync it starts has finished.
            setOnRefreshListener { ListenerDispatcher(this@CoachHomeClientListFragment, 11).onRefresh(); isRefreshing = false }
            val rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
            addView(rows)
            rows.addView(Button(requireContext()).apply {
                setText(R.string.coach_membership_title)
                setOnClickListener(ActionClickListener(this@CoachHomeClientListFragment, 21))
            })
            // Clients are fetched each time the view is created and appended below the membership
            // button. A failed load is only logged, which leaves just that button on screen.
            Injector.fragmentComponent(this@CoachHomeClientListFragment).coachClientRequester().getClients().applySchedulers().subscribe({ clients ->
                clients.forEach { client ->
                    rows.addView(Button(requireContext()).apply {
                        text = "${client.firstName} ${client.lastName}"
                        setOnClickListener { VelratoAppBase.prefs.putLong(UserDetails.ACTING_FOR_CLIENT_ID, client.id); requireActivity().recreate() }
                    })
                }
            }, Logger::logException)
        }
}
