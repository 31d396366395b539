/*
 * Shows a history card whose period can be switched between a week and a month through its
 * overflow menu, with loading and period state held by HistoryCardPresenter. Dependencies are
 * injected through Injector. inflateLayout builds the binding, sets the title and period label,
 * wires the menu and registers the card as the presenter's view. loadData then asks the presenter
 * to load history.
 */
package velrato.android.virtuagym.presentation.widget.card.history.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.history.presenter.HistoryCardPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.virtuagym.client.android.databinding.WidgetHistoryCardBinding
import javax.inject.Inject

class HistoryCard : BaseCardView {

    @Inject
    lateinit var presenter: HistoryCardPresenter

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    lateinit var binding: WidgetHistoryCardBinding

    override fun inflateLayout() {
        // Inflated detached with a null parent; contentView attaches the root, so binding must
        // be assigned before anything below reads it.
        binding = WidgetHistoryCardBinding.inflate(LayoutInflater.from(context), null, false).also {
            contentView = it.root
        }

        title = resources.getString(R.string.history_card_title)
        // Reads both binding and presenter, so it must run after binding is assigned and after
        // injection.
        updatePeriodText()
        setOverflowMenu(resources.getStringArray(R.array.history_card_overflow_options), overflowOptionsOnItemSelectedListener)
        presenter.view = this
    }

    override fun loadData() {
        presenter.loadHistory()
    }

    /**
     * Each access builds a new listener. Index 0 of the overflow array picks the week period, and
     * any other index picks the month.
     */
    private val overflowOptionsOnItemSelectedListener: OnOverflowClickedListener
        get() = object : OnOverflowClickedListener {
            override fun onOptionSelected(index: Int) {
                if (index == 0) {
                    presenter.selectWeekPeriod()
                } else presenter.selectMonthPeriod()
            }
        }

    override fun shouldShow(): Boolean {
        // Needs history enabled for the club, plus either client access enabled or the user not
        // acting for a client. For example, a user acting for a client with access disabled gets
        // no card.
        return (userDetails.isClientAccessEnabled() || !userDetails.isActingForClient()) && clubFeatures.isHistoryEnabled()
    }

    override fun injectDependencies() {
        Injector.viewComponent(this).injectHistoryCard(this)
    }

    fun updatePeriodText() {
        // The month period is labelled as 4 weeks (quantity 4). The week period is labelled as 7
        // days.
        binding.periodText.text = if (presenter.isMonthPeriodSelected()) {
            resources.getQuantityString(R.plurals.x_weeks, 4, 4)
        } else {
            resources.getQuantityString(R.plurals.day_plural, 7, 7)
        }
    }
}
