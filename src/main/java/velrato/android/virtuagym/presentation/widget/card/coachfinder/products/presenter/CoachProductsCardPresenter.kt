package velrato.android.virtuagym.presentation.widget.card.coachfinder.products.presenter

/** Presenter of a coach's products card; "show all" lists every product. */
class CoachProductsCardPresenter {

    interface View {
        fun showAllProducts()
    }

    /**
     * This must be assigned before onShowAllClicked runs, or the lateinit read throws.
     */
    lateinit var view: View

    fun onShowAllClicked() {
        view.showAllProducts()
    }
}
