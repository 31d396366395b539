/*
 * Builds the explore tab's event card the same way as the challenge card: inject makes the
 * presenter from the component's navigator and analytics, and initViews puts "show all" on a
 * ViewClickDispatcher holding this card.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.ViewClickDispatcher
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.android.virtuagym.presentation.widget.card.explore.event.presenter.EventExploreCardPresenter

/** The explore tab's event card; its "show all" gets ViewClickDispatcher(this, 21). */
class EventExploreCard : BaseCardView {

    lateinit var presenter: EventExploreCardPresenter

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun inject() {
        // The application context must be a VelratoAppBase, or this cast fails before any
        // presenter exists.
        val component = (context.applicationContext as VelratoAppBase).component
        presenter = EventExploreCardPresenter(component.navigator(context as Activity), component.analyticsInteractor)
    }

    override fun initViews() {
        setActionButton(resources.getString(R.string.show_all), ViewClickDispatcher(this, 21))
    }
}
