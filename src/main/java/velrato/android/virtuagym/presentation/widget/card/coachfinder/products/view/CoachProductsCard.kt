package velrato.android.virtuagym.presentation.widget.card.coachfinder.products.view

import android.content.Context
import android.util.AttributeSet
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.presentation.widget.card.coachfinder.products.presenter.CoachProductsCardPresenter

/** A coach's products card; its "show all" click (ViewClickDispatcher case 19) goes to the presenter. */
class CoachProductsCard(context: Context, attrs: AttributeSet) :
    BaseCardView(context, attrs),
    CoachProductsCardPresenter.View {

    val presenter = CoachProductsCardPresenter()

    var showingAll = false

    override fun initViews() {
        presenter.view = this
    }

    override fun showAllProducts() {
        showingAll = true
    }
}
