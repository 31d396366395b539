package velrato.android.virtuagym.presentation.widget.card.statistics.presenter

import velrato.android.virtuagym.pro.kaisacoaching.R

/**
 * The statistics card's presenter: the card shows only where statistics are available and
 * starts with its loader while the totals load.
 */
class StatisticsCardPresenter {

    interface StatisticsView {
        fun isStatisticsAvailable(): Boolean
        fun loadStatistics()
        fun show()
        fun hide()
        fun showLoader()
        fun hideLoader()
        fun showContent()
        fun hideContent()
        fun showErrorMessage(message: String)
        fun hideErrorMessage()
        fun setCaloriesBurned(valueText: String)
        fun setFitnessPoints(valueText: String)
        fun setMinutesOfExercise(valueText: String)
        fun setTotalTraveled(valueText: String)
        fun setTotalTraveledLabelText(stringResId: Int)
    }

    var view: StatisticsView? = null

    fun loadStatistics() {
        val view = view ?: return
        if (!view.isStatisticsAvailable()) {
            view.hide()
            return
        }
        view.show()
        view.hideErrorMessage()
        view.setTotalTraveledLabelText(R.string.total_distance)
        view.hideContent()
        view.showLoader()
    }
}
