package velrato.android.virtuagym.presentation.screen.challenge.detail.presenter

/**
 * The challenge detail's presenter: the primary button (ActionClickListener(activity, 11)) and the
 * pull to refresh (ListenerDispatcher(activity, 4)).
 */
class ChallengeDetailPresenter {

    interface View {
        fun showLoader()
        fun hideLoader()
    }

    var view: View? = null

    fun onPrimaryButtonClicked() {
    }

    fun refresh(syncType: String) {
        view?.showLoader()
        view?.hideLoader()
    }
}
