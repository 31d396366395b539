/*
 * Routes callbacks from Google Maps, Play services tasks, AppAuth token exchange,
 * swipe-to-refresh, Play Billing, nested scrolling and OkHttp listener creation into whichever
 * screen object `target` holds. Each callback casts `target` to the one class it expects. Where
 * several classes share a callback, `type` chooses the branch. Both values are fixed at
 * construction, so the caller must pair each `target` with the matching `type` and register the
 * dispatcher only for the callbacks that pair supports; a wrong pairing fails with a
 * ClassCastException when the callback fires, not at construction.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import android.content.IntentSender

import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.RxBus
import velrato.android.common.domain.prefs.VelratoPrefs
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.vg_oauth.domain.prefs.VgOauthStatePrefsInteractor
import velrato.android.virtuagym.data.location.LocationSettingsBus
import velrato.android.virtuagym.data.location.LocationSettingsController
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.access.cma.presenter.CmaAccessPresenter
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity
import velrato.android.virtuagym.presentation.screen.coach.client.account.view.CoachClientAccountFragment
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.CoachClientCoachingFragment
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewFragment
import velrato.android.virtuagym.presentation.screen.coach.client.performance.view.CoachClientPerformanceFragment
import velrato.android.virtuagym.presentation.screen.coach.client.plan.view.CoachClientPlanFragment
import velrato.android.virtuagym.presentation.screen.coach.home.clients.view.CoachHomeClientListFragment
import velrato.android.virtuagym.presentation.screen.coach.membership.presenter.CoachMembershipPresenter
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity
import velrato.android.virtuagym.presentation.screen.home.explore.view.HomeExploreFragment
import velrato.android.virtuagym.presentation.screen.home.myplan.view.HomeMyPlanFragment
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterActivity
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity
import velrato.android.virtuagym.presentation.widget.splashscreen.presenter.AccessFragmentPresenter

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse

import okhttp3.Call
import okhttp3.EventListener

// Shared listener implementation; type selects which callback the target receives.
class ListenerDispatcher(
    val target: Any,
    val type: Int
) :
    GoogleMap.OnCameraMoveStartedListener,
    OnCompleteListener<Any>,
    AuthorizationService.TokenResponseCallback,
    SwipeRefreshLayout.OnRefreshListener,
    PurchasesUpdatedListener,
    NestedScrollView.OnScrollChangeListener,
    EventListener.Factory {

    /**
     * Ignores both `type` and `result`, so `target` must be a CoachMembershipPresenter whose
     * billingClient is already set. The `!!` throws if the client is still null when purchases
     * arrive.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        val coachMembershipPresenter = target as CoachMembershipPresenter

        val coachIabInteractor = coachMembershipPresenter.coachIabInteractor
        val billingClient = coachMembershipPresenter.billingClient!!

        // A null purchase list does nothing. Otherwise each purchase is handed on one at a time,
        // with the same client and presenter.
        if (purchases != null) {
            for (purchase in purchases) {
                coachIabInteractor.handlePurchase(purchase, billingClient, coachMembershipPresenter)
            }
        }
    }

    /**
     * Every OkHttp call gets the same listener instance, whatever the call is. This only works
     * when `target` itself implements EventListener.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    /**
     * Type 3 serves CmaAccessPresenter. Every other value is treated as AccessFragmentPresenter.
     */
    override fun onTokenRequestCompleted(tokenResponse: TokenResponse?, exception: AuthorizationException?) {
        when (type) {
            3 -> {
                val presenter = target as CmaAccessPresenter
                // Merges the token response into the stored auth state and saves it. It also
                // records OAuth as the auth type, all before login proceeds, so later reads see
                // the new state.
                if (tokenResponse != null) {
                    val interactor = presenter.vgOauthStatePrefsInteractor
                    val state = interactor.getAuthState()
                    state.update(tokenResponse, exception)
                    interactor.saveAuthState(state)
                    VelratoAppBase.prefs.put("profile.authtype", VelratoPrefs.AUTH_TYPE_OAUTH)
                    val accessPresenter = presenter.accessPresenter
                    accessPresenter.view.showLoader()
                    accessPresenter.onLoggedIn(null)
                } else {
                    // Assumes AppAuth supplies an exception whenever the token response is null.
                    // The `!!` throws if neither is present.
                    presenter.view.showError("authorization failed: " + exception!!.message)
                }
            }
            else -> {
                val presenter = target as AccessFragmentPresenter
                if (tokenResponse != null) {
                    // Unlike the type 3 branch, this one builds a fresh interactor from the
                    // presenter's context instead of using one held by the presenter.
                    val interactor = VgOauthStatePrefsInteractor.create(presenter.context)
                    val state = interactor.getAuthState()
                    state.update(tokenResponse, exception)
                    interactor.saveAuthState(state)
                    VelratoAppBase.prefs.put("profile.authtype", VelratoPrefs.AUTH_TYPE_OAUTH)
                    // Logs in through the view directly, with no loader shown first.
                    presenter.view.onLoggedIn()
                } else {
                    presenter.view.showError("authorization failed: " + exception!!.message)
                }
            }
        }
    }

    /**
     * Type 1 interprets a location settings check. Any other type treats the task as a finished
     * review flow.
     */
    override fun onComplete(task: Task<Any>) {
        when (type) {
            1 -> {
                val controller = target as LocationSettingsController
                try {
                    // Passing ApiException makes getResult rethrow a failed task as that type,
                    // which the catch below handles. The cast allows a null result.
                    val response = task.getResult(ApiException::class.java) as LocationSettingsResponse?
                    val states = response?.locationSettingsStates
                    // Location counts as usable if either provider works. Example: GPS off and
                    // network on gives true. Missing states yield null, which is reported as an
                    // error below.
                    val locationUsable = if (states != null) {
                        states.isGpsUsable || states.isNetworkLocationUsable
                    } else {
                        null
                    }
                    if (locationUsable != null) {
                        controller.subscriber?.onSuccess(locationUsable)
                    } else {
                        controller.subscriber?.onError(Throwable("Invalid location settings response"))
                    }
                } catch (e: ApiException) {
                    // Status code 6: the settings can be resolved by asking the user
                    if (e.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                        // Subscribes to the settings-dialog bus before launching the dialog, so
                        // the user's choice reaches the subscriber. The subscription is kept in
                        // the controller's list.
                        try {
                            // Throws when the bus has not been injected yet
                            controller.locationSettingsBus
                            // Each boolean the bus emits is forwarded as a success value.
                            val subscription = RxBus.subscribe(LocationSettingsBus.sLocationSettingsDialogClicked) { enabled ->
                                controller.subscriber?.onSuccess(enabled)
                            }
                            controller.subscriptions.add(subscription)
                            (e as ResolvableApiException).startResolutionForResult(controller.activity, LocationSettingsController.REQUEST_CHECK_SETTINGS)
                            // Returning here keeps the `false` below from being reported while the
                            // dialog is still pending.
                            return
                        } catch (ignored: IntentSender.SendIntentException) {
                            // Reported below as unusable location settings
                        }
                    }
                    // Any other status code, or a failed attempt to launch the dialog, is reported
                    // as location being unusable.
                    controller.subscriber?.onSuccess(false)
                }
            }
            else -> {
                // The task's result is never inspected. Any completion marks the rating as done
                // and informs the review presenter.
                val activity = target as FitnessBaseActivity
                activity.reviewDialogPresenter.onReviewCompleted()
                VelratoAppBase.prefs.putBoolean("app.rate_done", true)
            }
        }
    }

    /**
     * `target` is a no-argument function. It runs only for user gestures; moves caused by API
     * animations or by the app itself are ignored.
     */
    override fun onCameraMoveStarted(reason: Int) {
        val onUserCameraMove = target as Function0<*>
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            onUserCameraMove()
        }
    }

    /**
     * Unlisted values, including 12, fall through to the notification center branch.
     */
    override fun onRefresh() {
        when (type) {
            4 -> {
                (target as ChallengeDetailActivity).presenter.refresh(FitnessSyncWorkerType.CHALLENGE_UPDATE_SYNC.type)
            }
            5 -> {
                val presenter = (target as ChallengeOverviewActivity).presenter
                presenter.view.showLoader()
                // When a search query is active, the refresh reruns `search(1, …)` with that
                // query. With no query, it calls loadChallenges. The loader is shown first in both
                // cases.
                if (presenter.searchQuery.isNotEmpty()) {
                    presenter.search(1, presenter.searchQuery)
                } else {
                    presenter.loadChallenges()
                }
            }
            // Types 6 to 10 all enqueue the same one-time selected-client sync. They differ only
            // in where the sync manager is found; type 7 reads it from the fragment itself.
            6 -> {
                val manager = (target as CoachClientAccountFragment).presenter.syncWorkerManager
                manager.enqueueOneTimeSyncWorker(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type)
            }
            7 -> {
                val manager = (target as CoachClientCoachingFragment).syncWorkerManager
                manager.enqueueOneTimeSyncWorker(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type)
            }
            8 -> {
                val manager = (target as NoteOverviewFragment).presenter.syncWorkerManager
                manager.enqueueOneTimeSyncWorker(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type)
            }
            9 -> {
                val manager = (target as CoachClientPerformanceFragment).presenter.syncWorkerManager
                manager.enqueueOneTimeSyncWorker(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type)
            }
            10 -> {
                val manager = (target as CoachClientPlanFragment).presenter.syncWorkerManager
                manager.enqueueOneTimeSyncWorker(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type)
            }
            11 -> {
                (target as CoachHomeClientListFragment).presenter.startClientSync()
            }
            13 -> {
                (target as TrainingDetailsActivity).presenter.getDiaryDetail()
            }
            14 -> {
                val presenter = (target as GroupOverviewActivity).presenter
                // Resets the presenter before loading, so the reload does not build on earlier
                // state.
                presenter.reset()
                presenter.loadGroups()
            }
            15 -> {
                (target as HomeExploreFragment).presenter.refresh()
            }
            16 -> {
                (target as HomeMyPlanFragment).presenter.refresh()
            }
            else -> {
                (target as NotificationCenterActivity).presenter.loadNotifications()
            }
        }
    }

    /**
     * Ignores `view` and the horizontal offsets. Elevation depends only on the new scrollY.
     */
    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val activity = target as WorkoutOverviewActivity
        val context = activity.binding.appBar.context
        // Both toolbar and filter bar use the app bar's context. Both are skipped if that context
        // is null.
        if (context != null) {
            UIExtensionsUtils.applyScrollElevation(context, activity.binding.toolbar, scrollY)
            UIExtensionsUtils.applyScrollElevation(context, activity.binding.filterBar, scrollY)
        }
        // The scroll handler is notified on every change, even when the elevation update was
        // skipped.
        activity.presenter.scrollHandler.onScrollChanged()
    }
}
