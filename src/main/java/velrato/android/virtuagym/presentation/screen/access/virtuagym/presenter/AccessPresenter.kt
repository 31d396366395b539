package velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter

import androidx.camera.camera2.internal.compat.workaround.MultiTypeCallback
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.access.AccessRequester
import velrato.android.common.domain.db.club.PrimaryClubStore
import velrato.android.common.domain.db.user.UserDataMapper
import velrato.android.common.domain.db.user.operation.InsertUser
import velrato.android.common.domain.model.user.User
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.common.presentation.base.Presenter
import velrato.android.logging.Logger
import velrato.android.common.presentation.google.smartlock.presenter.GoogleSmartLockPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.access.virtuagym.view.AccessView
import velrato.android.virtuagym.pro.kaisacoaching.R

/**
 * Password login: stores the user in prefs and the database, saves the credential to Smart Lock,
 * loads the primary club, then opens home and closes the sign-in screen.
 */
class AccessPresenter(
    val view: AccessView,
    val navigator: Navigator,
    val accessRequester: AccessRequester,
    val prefs: VelratoPrefs,
    val googleSmartLockPresenter: GoogleSmartLockPresenter,
    val primaryClubStore: PrimaryClubStore,
) : Presenter() {

    private var subscription: Subscription? = null
    /**
     * Kept from login so onLoggedIn can save them to Smart Lock; they stay null when login was
     * never called.
     */
    private var username: String? = null
    private var password: String? = null

    /** Connects Smart Lock and asks it for saved credentials (they come back to the view). */
    fun onCreate() {
        googleSmartLockPresenter.initialize(view)
        googleSmartLockPresenter.requestCredentials()
    }

    fun login(username: String, password: String) {
        this.username = username
        this.password = password
        view.showLoader()
        // Cancels a login that is still running, so only the latest attempt reaches onLoggedIn or
        // the error path.
        subscription?.unsubscribe()
        subscription = accessRequester.login(username, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onLoggedIn(it) }, { MultiTypeCallback(this, 8).call(it) })
    }

    /** Continues a login: a null user (OAuth) is read from the backend first. */
    fun onLoggedIn(user: User?) {
        if (user == null) {
            // Replaces the subscription so onDestroy can cancel this call; a user that comes back
            // re-enters onLoggedIn.
            subscription = accessRequester.getCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onLoggedIn(it) }, { view.hideLoader(); view.showNetworkError() })
            return
        }
        // All user details are written before the club load starts, so they are stored by the time
        // home opens.
        prefs.putLong(UserDetails.USER_ID, user.id)
        prefs.put(UserDetails.FIRST_NAME, user.firstName)
        prefs.put(UserDetails.LAST_NAME, user.lastName)
        prefs.put(UserDetails.EMAIL, user.email)
        prefs.putBoolean(UserDetails.CAN_BLOCK_USERS, user.canBlockUsers)
        prefs.putBoolean(UserDetails.IS_COACH, user.isCoach)
        InsertUser(user, UserDataMapper()).execute()
        // Local copies let the null check smart-cast the mutable properties.
        val username = username
        val password = password
        if (username != null && password != null) {
            googleSmartLockPresenter.replaceCredential(username, password)
        }
        subscription = primaryClubStore.load()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ openHome() }, { Logger.logException(it); openHome() })
    }

    private fun openHome() {
        view.hideLoader()
        navigator.openHome()
        // Finishing removes the sign-in screen from the back stack, so Back from home does not
        // return to it.
        navigator.finishActivity()
    }

    fun onDestroy() {
        // Cancels whichever call is running: the login, the current-user request or the club load.
        subscription?.unsubscribe()
        googleSmartLockPresenter.release()
    }

    companion object {
        /** Wrong credentials show the wrong-credentials message and drop the Smart Lock credential that was used; no answer shows the network error; any other answer shows the server's message. */
        @JvmStatic
        fun handleLoginError(target: AccessPresenter, error: HttpError) {
            target.view.hideLoader()
            when {
                error.isUnauthorized() -> {
                    // The credential that was used has just been refused, so it is deleted and
                    // Smart Lock does not offer it again.
                    target.googleSmartLockPresenter.deleteSelectedCredential()
                    target.view.showLoginError(target.navigator.activity.getString(R.string.access_wrong_credentials))
                }
                error.isNetworkError() -> target.view.showNetworkError()
                else -> target.view.showLoginError(
                    target.navigator.activity.getString(R.string.access_login_failed, error.message)
                )
            }
        }
    }
}
