package velrato.android.virtuagym.presentation.screen.challenge.detail.presenter

import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.api.challenge.ChallengeRequester
import velrato.android.virtuagym.domain.model.challenge.Challenge

/** The challenge detail's presenter: the primary button (ActionClickListener(activity, 11)) joins, the pull to refresh (ListenerDispatcher(activity, 4)) reloads. */
class ChallengeDetailPresenter(private val requester: ChallengeRequester, private val challengeId: Long) {

    interface View {
        fun showLoader()
        fun hideLoader()
        fun showChallenge(challenge: Challenge)
    }

    /**
     * Nullable: results that arrive while no view is attached are dropped.
     */
    var view: View? = null

    /**
     * The join answer is the updated challenge, and it is shown the same way as a reload.
     */
    fun onPrimaryButtonClicked() = show(requester.join(challengeId))

    fun refresh(syncType: String) = show(requester.getChallenge(challengeId))

    private fun show(challenge: Single<Challenge>) {
        view?.showLoader()
        challenge.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.hideLoader(); view?.showChallenge(it) }, {
                // A failure is only logged. The spinner stops and the last shown challenge stays.
                Logger.logException(it)
                view?.hideLoader()
            })
    }
}
