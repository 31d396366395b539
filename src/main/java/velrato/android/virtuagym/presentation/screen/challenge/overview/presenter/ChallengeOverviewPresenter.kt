package velrato.android.virtuagym.presentation.screen.challenge.overview.presenter

/**
 * The challenge overview's presenter: pull to refresh (ListenerDispatcher(activity, 5)) reloads
 * the search when a query is typed, else the full list.
 */
class ChallengeOverviewPresenter {

    interface View {
        fun showLoader()
    }

    lateinit var view: View

    var searchQuery: String = ""

    fun search(page: Int, query: String) {
    }

    fun loadChallenges() {
    }
}
