/*
 * Creates and wires its own presenter when its views are set up, sends show-all taps to a
 * ViewClickDispatcher with case 19, and records in showingAll when the presenter asks to show
 * every product.
 */
package velrato.android.virtuagym.presentation.widget.card.coachfinder.products.view

import android.content.Context
import android.util.AttributeSet
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.ViewClickDispatcher
import velrato.android.virtuagym.presentation.widget.card.coachfinder.products.presenter.CoachProductsCardPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R

/** A coach's products card; its "show all" click (ViewClickDispatcher case 19) goes to the presenter. */
class CoachProductsCard(context: Context, attrs: AttributeSet) :
    BaseCardView(context, attrs),
    CoachProductsCardPresenter.View {

    lateinit var presenter: CoachProductsCardPresenter

    var showingAll = false

    override fun initViews() {
        presenter = CoachProductsCardPresenter()
        // The view link is set before the button exists, so the presenter can call back on the
        // first tap.
        presenter.view = this
        setActionButton(resources.getString(R.string.show_all), ViewClickDispatcher(this, 19))
    }

    override fun showAllProducts() {
        showingAll = true
    }
}
