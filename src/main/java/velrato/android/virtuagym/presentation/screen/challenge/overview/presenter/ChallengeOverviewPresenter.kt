package velrato.android.virtuagym.presentation.screen.challenge.overview.presenter

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.api.challenge.ChallengeRequester
import velrato.android.virtuagym.domain.model.challenge.Challenge

/** The challenge overview's presenter: pull to refresh (ListenerDispatcher(activity, 5)) reloads the search when a query is typed, else the full list. */
class ChallengeOverviewPresenter(private val requester: ChallengeRequester) {

    interface View {
        fun showLoader()
        fun showChallenges(challenges: List<Challenge>)
    }

    /**
     * Must be set before any load; otherwise the result callback throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View

    /**
     * Empty means no query, so a refresh loads the full list.
     */
    var searchQuery: String = ""

    /** The API answers one page: the search keeps the challenges whose name holds the query. */
    fun search(page: Int, query: String) = load { it.name.contains(query, ignoreCase = true) }

    fun loadChallenges() = load { true }

    private fun load(filter: (Challenge) -> Boolean) {
        requester.getChallenges()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.showChallenges(it.filter(filter)) }, {
                Logger.logException(it)
                // A failed load shows an empty list. In the activity, that also stops the spinner.
                view.showChallenges(emptyList())
            })
    }
}
