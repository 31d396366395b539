package velrato.android.virtuagym.presentation.screen.home.myplan.presenter

/** The my plan tab's presenter: a pull to refresh (ListenerDispatcher case 16) loads the tab again. */
class HomeMyPlanPresenter {

    var view: View? = null

    /**
     * Ends the view's refresh indicator; nothing happens while no view is set.
     */
    fun refresh() {
        view?.showContent()
    }

    interface View {
        fun showContent()
    }
}
