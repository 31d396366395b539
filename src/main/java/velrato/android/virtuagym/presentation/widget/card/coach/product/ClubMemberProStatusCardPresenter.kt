/*
 * Reads the acting-for client id from the preferences and loads that client off the main thread.
 * On the main thread it keeps the client, picks one status to show and decides whether the PRO
 * account row appears. A tap on that row opens the member detail of the kept client.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.product

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import velrato.android.coaching.domain.api.client.CoachClientRequester
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.common.domain.UserDetails
import velrato.android.logging.Logger

/** Loads the PRO status of the client the coach acts for and shows it on the card. */
class ClubMemberProStatusCardPresenter(
    private val requester: CoachClientRequester,
    private val prefs: VelratoPrefs
) {

    interface View {
        fun openMemberDetail(memberLocalId: Long)
        fun showActiveStatus()
        fun showInactiveStatus()
        fun showActiveTill(timestamp: Timestamp)
        fun showActiveFrom(timestamp: Timestamp)
        fun showProAccount()
        fun hideProAccount()
    }

    lateinit var view: View

    lateinit var client: CoachClient

    val subscriptions = CompositeSubscription()

    fun start() {
        val clientId = prefs.getLong(UserDetails.ACTING_FOR_CLIENT_ID, 0L)
        subscriptions.add(
            requester.getClient(clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ show(it) }, { Logger.logException(it) })
        )
    }

    private fun show(client: CoachClient) {
        this.client = client
        val now = Timestamp.now()
        // First match wins: a proFrom after now shows the start date even when proActive is true;
        // else an active client with proTill shows the end date; else the plain active or inactive
        // state.
        when {
            client.proFrom != null && client.proFrom.date.after(now.date) -> view.showActiveFrom(client.proFrom)
            client.proActive && client.proTill != null -> view.showActiveTill(client.proTill)
            client.proActive -> view.showActiveStatus()
            else -> view.showInactiveStatus()
        }
        // Independent of the status above: a non-null planId alone shows the PRO account row.
        if (client.planId != null) view.showProAccount() else view.hideProAccount()
    }

    fun onProAccountClicked() {
        // client is lateinit and set in show, so this must not run before a load has succeeded.
        view.openMemberDetail(client.id)
    }
}
