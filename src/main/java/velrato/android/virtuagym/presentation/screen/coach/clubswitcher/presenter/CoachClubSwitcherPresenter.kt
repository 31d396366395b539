package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter

/**
 * Loads the clubs a coach can switch between; a failed load hides the loader and shows the failure.
 */
class CoachClubSwitcherPresenter {

    interface View {
        fun hideLoader()
        fun showLoadFailed()
    }

    lateinit var view: View

    var isLoading = false
}
