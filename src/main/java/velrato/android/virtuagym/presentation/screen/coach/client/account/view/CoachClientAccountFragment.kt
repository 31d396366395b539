/*
 * Builds the account tab as a swipe-refresh container around an inflated layout of cards. It takes
 * its presenter from the fragment injection component on attach. While the view exists it listens
 * on the sync bus, and each finished sync reloads every card. The sync subscription is made in
 * onCreateView and released in onDestroyView, so the two must stay paired.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import rx.Subscription
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.ListenerDispatcher
import velrato.android.virtuagym.presentation.screen.coach.client.account.presenter.CoachClientAccountPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The selected client's account tab: the PRO status and credits cards, reloaded when a sync finishes; its refresh (ListenerDispatcher case 6) syncs the client. */
class CoachClientAccountFragment : Fragment() {

    lateinit var presenter: CoachClientAccountPresenter

    private lateinit var syncSubscription: Subscription

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        presenter = CoachClientAccountPresenter(velrato.android.virtuagym.data.injection.Injector.fragmentComponent(this).syncWorkerManager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SwipeRefreshLayout(requireContext()).apply {
            // Inflated with attachToRoot false and added by hand, which makes the cards group the
            // refresh layout's child.
            val cards = inflater.inflate(R.layout.coach_client_account, this, false) as ViewGroup
            addView(cards)
            // Every direct child of the layout must be a BaseCardView, because each one is cast
            // before it is reloaded.
            syncSubscription = SyncBus.subscribeToSyncFinished { cards.children.forEach { (it as BaseCardView).reloadCard() } }
            // The spinner is turned off at once, so it does not wait for the sync to finish.
            setOnRefreshListener { ListenerDispatcher(this@CoachClientAccountFragment, 6).onRefresh(); isRefreshing = false }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the subscribe in onCreateView, so a later sync never reloads cards of a
        // destroyed view.
        syncSubscription.unsubscribe()
    }
}
