/*
 * Loads the user's totals into a StatisticsView: loadStatistics checks availability, resets the
 * card to a loading state, then fetches the profile in a main-thread coroutine and shows either
 * the four totals or the error text.
 */
package velrato.android.virtuagym.presentation.widget.card.statistics.presenter

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.userprofile.UserProfileApiRepository
import velrato.android.virtuagym.pro.kaisacoaching.R

/** The statistics card's presenter: the card shows only where statistics are available and starts with its loader while the totals (from the user's profile) load. */
class StatisticsCardPresenter(private val repository: UserProfileApiRepository, private val userDetails: UserDetails, private val clubId: Long) {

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

    /**
     * Must be set before loadStatistics; while null the call does nothing.
     */
    var view: StatisticsView? = null

    fun loadStatistics() {
        val view = view ?: return
        if (!view.isStatisticsAvailable()) {
            view.hide()
            return
        }
        // Resets the card before each load so an earlier error or stale content does not stay
        // visible.
        view.show()
        view.hideErrorMessage()
        view.setTotalTraveledLabelText(R.string.total_distance)
        view.hideContent()
        view.showLoader()
        // The view captured above is the one updated, even if view is reassigned while the request
        // runs.
        MainScope().launch {
            val result = repository.getUserProfile(userDetails.getUserId().toInt(), clubId)
            // The loader is hidden for every result; a result that is neither Success nor Error
            // leaves content and error both hidden.
            view.hideLoader()
            if (result is ApiResult.Success) {
                // A missing total is shown as 0.
                view.setCaloriesBurned("${result.data.totalKcal ?: 0}")
                view.setMinutesOfExercise("${result.data.totalMin ?: 0}")
                view.setTotalTraveled("${result.data.totalKm ?: 0}")
                view.setFitnessPoints("${result.data.fitnessPoints ?: 0}")
                view.showContent()
            } else if (result is ApiResult.Error) {
                view.showErrorMessage(result.exception.message ?: "")
            }
        }
    }
}
