/*
 * Logs a coach in through the access requester, which runs on an IO thread and reports back on the
 * main thread. On success the presenter hides the loader, opens home and finishes the current
 * activity. On failure the companion handler picks what to show from the kind of HTTP error. At
 * most one login subscription is kept at a time.
 */
package velrato.android.virtuagym.presentation.screen.coach.access.presenter

import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.domain.api.access.AccessRequester
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessView
import velrato.android.virtuagym.pro.kaisacoaching.R

/** Signs the coach in against the backend; a failed login goes to handleLoginError (MultiTypeCallback case 15), a signed-in coach opens the home screen. */
class CoachingAccessPresenter(
    val view: AccessView,
    val navigator: Navigator,
    val accessRequester: AccessRequester,
) : Presenter() {

    /**
     * Holds the login that is still running; null until the first call to login.
     */
    private var subscription: Subscription? = null

    fun login(username: String, password: String) {
        view.showLoader()
        // Cancels any earlier attempt, so only the latest login can navigate or show an error.
        subscription?.unsubscribe()
        subscription = accessRequester.login(username, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.hideLoader()
                navigator.openHome()
                navigator.finishActivity()
            }, { MultiTypeCallback(this, 15).call(it) })
    }

    companion object {
        /** Wrong credentials, no answer and any other failure each show their own message. */
        @JvmStatic
        fun handleLoginError(target: CoachingAccessPresenter, error: HttpError) {
            // Runs before any branch, so every failure gives the form back to the coach.
            target.view.hideLoader()
            // Unauthorized is checked first, then network; any other error fills its message into
            // the generic failure text.
            when {
                error.isUnauthorized() ->
                    target.view.showLoginError(target.navigator.activity.getString(R.string.access_wrong_credentials))
                error.isNetworkError() -> target.view.showNetworkError()
                else -> target.view.showLoginError(
                    target.navigator.activity.getString(R.string.access_login_failed, error.message)
                )
            }
        }
    }
}
