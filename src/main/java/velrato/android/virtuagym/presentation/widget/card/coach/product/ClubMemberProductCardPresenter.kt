/*
 * Puts the card in its loading state, then requests the acting-for client's credits off the main
 * thread and hands the list or an error to the view on the main thread.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.product

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import velrato.android.coaching.domain.api.client.CoachClientRequester
import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.logging.Logger

/** Loads the credits of the client the coach acts for and lists them on the card. */
class ClubMemberProductCardPresenter(
    private val requester: CoachClientRequester,
    private val prefs: VelratoPrefs
) {

    interface View {
        fun onCreditClicked(credit: ClubMemberCredit)
        fun showCard()
        fun showLoading()
        fun showError()
        fun showCredits(clubMemberCredits: List<ClubMemberCredit>)
    }

    lateinit var view: View

    val subscriptions = CompositeSubscription()

    fun start() {
        // Card and spinner go up before the request so the view isn't blank while it runs.
        view.showCard()
        view.showLoading()
        val clientId = prefs.getLong(UserDetails.ACTING_FOR_CLIENT_ID, 0L)
        subscriptions.add(
            requester.getCredits(clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.showCredits(it) }, {
                    // On failure the error is logged and the view switches to its error state.
                    Logger.logException(it)
                    view.showError()
                })
        )
    }
}
