package velrato.android.virtuagym.presentation.widget.card.history.presenter

import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCard

/** The history card's presenter: the period (7 days or 4 weeks) picked in the card's overflow menu. */
class HistoryCardPresenter {

    var view: HistoryCard? = null
    /**
     * False means the 7-day period, which is the default.
     */
    private var monthPeriodSelected = false

    fun isMonthPeriodSelected(): Boolean = monthPeriodSelected

    fun selectWeekPeriod() {
        monthPeriodSelected = false
        loadHistory()
    }

    fun selectMonthPeriod() {
        monthPeriodSelected = true
        loadHistory()
    }

    /**
     * This only refreshes the period text; with no view attached, nothing happens.
     */
    fun loadHistory() {
        view?.updatePeriodText()
    }
}
