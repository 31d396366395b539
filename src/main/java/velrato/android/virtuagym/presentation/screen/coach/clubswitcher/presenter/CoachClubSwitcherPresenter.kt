package velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter

import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import velrato.android.common.domain.api.club.requester.ClubRequester

/** Loads the clubs a coach can switch between; a failed load hides the loader and shows the failure (MultiTypeCallback case 16). */
class CoachClubSwitcherPresenter(private val clubRequester: ClubRequester) {

    interface View {
        fun hideLoader()
        fun showLoadFailed()
    }

    lateinit var view: View

    /**
     * Set true on load and reset to false on success here; the failure path goes through
     * MultiTypeCallback case 16.
     */
    var isLoading = false

    fun load() {
        isLoading = true
        // The clubs themselves are not used here; success only ends loading and hides the loader.
        clubRequester.getAllForLoggedInUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isLoading = false
                view.hideLoader()
            }, { MultiTypeCallback(this, 16).call(it) })
    }
}
