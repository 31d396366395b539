package velrato.android.virtuagym.presentation.screen.home.explore.presenter

/** The explore tab's presenter: a pull to refresh (ListenerDispatcher case 15) loads the tab again. */
class HomeExplorePresenter {

    var view: View? = null

    /**
     * Ends the view's refresh indicator; does nothing while no view is set.
     */
    fun refresh() {
        view?.showContent()
    }

    interface View {
        fun showContent()
    }
}
