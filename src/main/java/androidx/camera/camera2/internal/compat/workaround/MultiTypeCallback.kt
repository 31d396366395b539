/*
 * Routes many callback interfaces through one class: billing updates, Play services task results,
 * Rx functions and actions, ExoPlayer listener events, scroll changes, transport-layer critical
 * sections and easing interpolation. The constructor fixes a target object and an integer caseId.
 * Each override casts target to the type its chosen case expects and runs that case's work on it.
 * Where an interface has several cases, caseId picks the branch, and the else branch handles every
 * id not listed. The same caseId means different things in different methods, and a target of the
 * wrong type fails with a ClassCastException at the cast.
 */
package androidx.camera.camera2.internal.compat.workaround

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap

import androidx.camera.core.ImageProxy
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import androidx.core.widget.NestedScrollView

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.domain.model.plandefinition.PlanDefinition
import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.coaching.domain.model.note.MemberNoteType
import velrato.android.common.data.ZipSinglesAction
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.remoteconfig.FirebaseRemoteConfigInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.screen.pro.pricing.presenter.ProPricingPresenter
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.presenter.CalendarPagePresenter
import velrato.android.common.presentation.widget.userProfile.EditNameDialog
import velrato.android.common.presentation.widget.userProfile.EditUserEmailDialog
import velrato.android.common.presentation.widget.userProfile.EditUsernameDialog
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.ui.activity.presentation.screen.activity.player.model.ActivityPlayerRetrieveInteractor
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.presenter.ActivityCalendarPagePresenter
import velrato.android.virtuagym.data.location.LocationSettingsController
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.presenter.CheckInBarcodeCreatePresenter
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view.CheckInCheckInBarcodeCreateActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter.CheckInBarcodesPresenter
import velrato.android.virtuagym.presentation.screen.club.detail.presenter.ClubDetailPresenter
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.list.ClubFinderList
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.ClubFinderSearchDialog
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.ClubFinderSearchServiceItemViewHolder
import velrato.android.virtuagym.presentation.screen.club.switcher.presenter.ClubSwitcherPresenter
import velrato.android.virtuagym.presentation.screen.coach.access.presenter.CoachingAccessPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverViewNoteItem
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverviewInteractor
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.presenter.CoachClubSwitcherPresenter
import velrato.android.virtuagym.presentation.screen.coachfinder.coachdetail.presenter.CoachDetailPresenter
import velrato.android.virtuagym.presentation.screen.group.overview.model.GroupOverviewItem
import velrato.android.virtuagym.presentation.screen.group.overview.presenter.GroupOverviewPresenter
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.presenter.HomeMeHeaderPresenter
import velrato.android.virtuagym.presentation.screen.home.overview.presenter.HomePresenter
import velrato.android.virtuagym.presentation.screen.home.overview.presenter.MerakiWifiConnectListener
import velrato.android.virtuagym.presentation.screen.notificationcenter.presenter.NotificationCenterPresenter
import velrato.android.virtuagym.presentation.screen.profile.edit.EditProfileViewModel
import velrato.android.virtuagym.presentation.screen.profile.model.EditProfileState
import velrato.android.virtuagym.presentation.screen.schedule.webview.ClubFlexibleSchedule
import velrato.android.virtuagym.presentation.screen.schedule.webview.ClubWebSchedule
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.presenter.SearchGroupsPresenter
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.presenter.SearchUsersPresenter
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import velrato.android.virtuagym.presentation.screen.workout.detail.presenter.WorkoutDetailPresenter
import velrato.android.virtuagym.presentation.widget.card.coach.activateclient.ActivateCoachClientCardPresenter
import velrato.android.virtuagym.pro.kaisacoaching.R

import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.CountDownLatch

import kotlin.Unit
import kotlin.jvm.functions.Function0

import rx.functions.Action1
import rx.functions.Func1
import rx.functions.FuncN

// One callback object for many interfaces; caseId selects the behaviour run on target.
@Suppress("KotlinConstant", "SENSELESS_COMPARISON")
class MultiTypeCallback(
    val target: Any?,
    val caseId: Int
) : Interpolator, SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<Any>, Continuation<Any?, Any?>, OnCompleteListener<Any?>, PurchasesUpdatedListener, NestedScrollView.OnScrollChangeListener, FuncN<Any?>, Action1<Any?> {
    // rx Func1 form: Func1 and Action1 both declare call(Any?), so the class is the Action1 and this is its Func1
    val func1 = Func1<Any?, Any?> { map(it) }

    /**
     * Ignores caseId, so target must always be a ProPricingPresenter. billingResult is not read.
     * The purchases list, which may be null, goes to handlePurchases together with the presenter's
     * billing client. The !! throws a NullPointerException if that client is still null when the
     * update arrives.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val target = this.target as ProPricingPresenter
        val interactor = target.becomeProInteractor
        val client = target.billingClient!!
        interactor.handlePurchases(purchases, client)
    }

    /**
     * Every caseId reaches the else branch. The latch counts down whether the task succeeded or
     * failed, so a thread blocked in await is released either way. The task's result is never
     * read, and the continuation's own result is null.
     */
    override fun then(task: Task<Any?>): Any? {
        when (caseId) {
            else -> {
                val target = this.target as CountDownLatch
                target.countDown()
                return null;
            }
        }
    }

    /**
     * Only caseId 26 is handled as a remote-config fetch. Any other id treats target as an
     * ImageProxy and closes it once the task completes, whatever the outcome.
     */
    override fun onComplete(task: Task<Any?>) {
        when (caseId) {
            26 -> {
                val target = this.target as FirebaseRemoteConfigInteractor
                // The config listener is told only on success. On failure the message is wrapped
                // in an Exception just for logging. If the task carries no exception, the template
                // prints "null", giving "REMOTE CONFIG : Fetch failed | null".
                if (task.isSuccessful) {
                    target.listener.onConfigUpdated()
                    velrato.android.logging.Logger.log("REMOTE CONFIG : Fetch and activate succeeded")
                } else {
                    velrato.android.logging.Logger.logException(Exception("REMOTE CONFIG : Fetch failed | ${task.exception?.message}"))
                }
            }

            else -> {
                val target = this.target as ImageProxy
                target.close()
            }
        }
    }

    /**
     * Backs the func1 property, which is how this class serves as an Rx Func1. Case 0 ignores
     * value and returns the target list as it is. Every other id turns a List of MemberNote into
     * NoteOverViewNoteItem objects, one per note, in the same order.
     */
    fun map(value: Any?): Any? {
        when (caseId) {
            0 -> {
                val target = this.target as List<*>
                return target;

            }

            else -> {
                val target = this.target as NoteOverviewInteractor
                val notes = value as List<MemberNote>
                // Fails if the mapper was never injected
                target.mapper
                val noteOverviewItems = ArrayList<NoteOverViewNoteItem>()
                notes.forEach { note ->
                    val uid = note.uid
                    var type: MemberNoteType? = null
                    // The type string is uppercased with Locale.ENGLISH before the enum lookup, so
                    // "abc" is looked up as "ABC" on any device locale. valueOf throws for a name
                    // with no matching constant, and that is caught here.
                    try {
                        type =
                            MemberNoteType.valueOf(note.type.uppercase(Locale.ENGLISH))
                    } catch (e: Exception) { // an unknown type leaves the note without a type
                    }

                    // A missing coach id becomes 0, which the item later receives as the Int 0.
                    val coachId = note.coachId ?: 0L
                    // A null trainingId here, or a null note.date at construction, throws and
                    // aborts the mapping of the whole list, not just that note.
                    val trainingId = note.trainingId!!
                    val timestamp = note.timestamp
                    val body = note.body

                    // coachId.toInt() keeps only the low 32 bits of the Long, so 4294967297L
                    // arrives as 1.
                    noteOverviewItems.add(
                        NoteOverViewNoteItem(
                            trainingId,
                            uid,
                            timestamp,
                            type,
                            body,
                            note.date!!,
                            coachId.toInt()
                        )
                    )
                }
                // An empty input list yields an empty result list.
                return noteOverviewItems;
            }

        }
    }

    /**
     * Runs as a SynchronizationGuard critical section, and its return value becomes the section's
     * result. caseId 12 runs the event store's cleanUp. Any other id loads the client health
     * metrics instead.
     */
    override fun execute(): Any? {
        when (caseId) {
            12 -> {
                val target = this.target as EventStore
                return target.cleanUp();

            }

            else -> {
                val target = this.target as ClientHealthMetricsStore
                return target.loadClientMetrics();

            }
        }
    }

    /**
     * ListenerSet calls this once per registered listener, passing that listener as o; target is
     * the event payload shared by all of them. Case 16 reports a timeline change with the
     * source-update reason, and case 17 a media item transition with the seek reason. Any other id
     * reports new playback parameters.
     */
    override fun invoke(o: Any) {
        when (caseId) {
            16 -> {
                val target = this.target as Timeline
                val listener =
                    o as Player.Listener
                listener.onTimelineChanged(target, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE);

            }

            17 -> {
                val target = this.target as MediaItem
                val listener =
                    o as Player.Listener
                listener.onMediaItemTransition(target, Player.MEDIA_ITEM_TRANSITION_REASON_SEEK);
            }

            else -> {
                val target = this.target as PlaybackParameters
                val listener =
                    o as Player.Listener
                listener.onPlaybackParametersChanged(target);

            }
        }
    }

    /**
     * Ignores caseId. The presenter's view hears about the scroll first. Then the toolbar and the
     * filter bar both get elevation from the same current scrollY. Both elevation calls are
     * skipped when the binding's content view has no context.
     */
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val target = this.target as VideoWorkoutOverviewActivity
        target.presenter.view.onContentScrolled()
        target.binding.content.context?.let {
            UIExtensionsUtils.applyScrollElevation(
                it,
                target.binding.toolbar,
                scrollY
            )
            UIExtensionsUtils.applyScrollElevation(
                it,
                target.binding.filterBar,
                scrollY
            )
        }
    }

    /**
     * FuncN combiner: args holds one result from each combined source. Case 0 ignores args and
     * returns how many singles the ZipSinglesAction holds.
     */
    override fun call(vararg args: Any?): Any? {
        when (caseId) {
            0 -> {
                val target = this.target as ZipSinglesAction
                return target.singles.size
            }

            1 -> {
                val target = this.target as ActivityPlayerRetrieveInteractor
                // Logs time since the query started: a start of 1000 and a current time of 1250
                // log "Query time : 250ms". mapNotNull with a safe cast then keeps only
                // ActivityInfo values and drops nulls and other types.
                velrato.android.logging.Logger.log("Query time : ${System.currentTimeMillis() - target.queryStartTime}ms")
                return args.toList().mapNotNull { it as? ActivityInfo }
            }

            else -> {
                // Any other id returns the size of the target list, again ignoring args.
                val target = this.target as List<*>
                return target.size;
            }
        }
    }

    /**
     * Rx Action1 entry point. What value holds depends on caseId, and each branch casts it to the
     * type it needs. Any id above 28 falls to the else branch at the end.
     */
    override fun call(value: Any?) {
        when (caseId) {
            0 -> {
                val target = this.target as Function0<*>
                target.invoke()
            }

            1 -> {
                val target = this.target as CalendarPagePresenter
                val startDate = value as Timestamp
                val setup = target.view.getMonthCalendarSetup()
                // The date is selected only when a calendar setup exists and asks for selection on
                // click. The click listener, when one is set, is told about the date either way.
                // Case 5 repeats this for the activity calendar.
                if (setup != null && setup.selectOnClick) {
                    target.view.selectDate(startDate)
                }
                target.view.getListener()?.onDateClicked(startDate)
            }

            2 -> {
                val target = this.target as EditNameDialog
                val error = value as Throwable
                // The loading dialog is dismissed first. A message dialog follows only if the
                // error has a non-null message; otherwise nothing is shown. Cases 3 and 4 follow
                // the same steps for the email and username dialogs.
                target.loadingDialog?.dismiss()
                error.message?.let {
                    target.dialogFactory.createMessageDialog(it).show()
                }
            }

            3 -> {
                val target = this.target as EditUserEmailDialog
                val error = value as Throwable
                target.loadingDialog?.dismiss()
                error.message?.let {
                    target.dialogFactory.createMessageDialog(it).show()
                }
            }

            4 -> {
                val target = this.target as EditUsernameDialog
                val error = value as Throwable
                target.loadingDialog?.dismiss()
                error.message?.let {
                    target.dialogFactory.createMessageDialog(it).show()
                }
            }

            5 -> {
                val target = this.target as ActivityCalendarPagePresenter
                val startDate = value as Timestamp
                val setup = target.view.getMonthCalendarSetup()
                if (setup != null && setup.selectOnClick) {
                    target.view.selectDate(startDate)
                }
                target.view.getListener()?.onDateClicked(startDate)
            }

            6 -> {
                val target = this.target as LocationSettingsController
                val isGranted = value as Boolean
                // The subscriber, if there is one, receives the grant result before the permission
                // requester is unregistered. The requester is unregistered even when the
                // subscriber is null.
                target.permissionSubscriber?.onSuccess(isGranted)
                target.permissionRequester.unregister()
            }

            7 -> {
                val target = this.target as FitnessBaseActivity
                val apiError = value as HttpError
                // The same network error is shown whatever the HttpError contains.
                target.showNetworkError()
            }

            8 -> {
                val target = this.target as AccessPresenter
                val error = value as HttpError
                // Login errors are handed to the presenter's static handler together with the
                // presenter. Case 15 does the same for coaching access.
                AccessPresenter.handleLoginError(target, error)
            }

            9 -> {
                val target = this.target as CheckInBarcodeCreatePresenter
                val positiveButton = value as Int
                // RESULT_OK is set before the activity finishes, so the screen that started it
                // receives that result.
                target.navigator.activity.setResult(Activity.RESULT_OK)
                target.navigator.finishActivity()
            }

            10 -> {
                val target = this.target as CheckInBarcodesPresenter
                val barcodes = value as List<Nothing>
                // With no barcodes, the create screen opens under REQUEST_CREATE instead of an
                // empty list being shown.
                if (barcodes.isEmpty()) {
                    val navigator = target.navigator
                    val activity = navigator.activity
                    navigator.startActivityForResult(
                        Intent(
                            activity,
                            CheckInCheckInBarcodeCreateActivity::class.java
                        ), CheckInBarcodesPresenter.REQUEST_CREATE, null
                    )
                } else {
                    target.view.showBarcodes(barcodes)
                }
            }

            11 -> {
                val target = this.target as ClubDetailPresenter
                val error = value as Throwable
                // A null error message is replaced by the text "No message".
                target.showErrorMessage(error.message ?: ("No message"))
            }

            12 -> {
                val target = this.target as ClubFinderList
                val event = value as ClubFinderActivity.ClubDataUpdated
                // The adapter must already exist. Its club list is replaced with the one held by
                // the event's activity, and then the whole list is redrawn.
                val adapter = target.adapter!!
                adapter.clubs = event.activity.clubs
                adapter.notifyDataSetChanged()
            }

            13 -> {
                val target = this.target as ClubFinderSearchDialog
                val event = value as ClubFinderSearchServiceItemViewHolder.ServiceCheckChanged
                // event.position indexes the dialog's own services list, so a position out of
                // range throws IndexOutOfBoundsException. The checked flag is written to that list
                // before it is handed back to the adapter.
                target.services[event.position].checked = event.checked
                val adapter = target.adapter!!
                adapter.services = target.services
                adapter.notifyDataSetChanged()
            }

            14 -> {
                val target = this.target as ClubSwitcherPresenter
                val items = value as List<Nothing>
                target.view.setItems(items)
            }

            15 -> {
                val target = this.target as CoachingAccessPresenter
                val error = value as HttpError
                CoachingAccessPresenter.handleLoginError(target, error)
            }

            16 -> {
                val target = this.target as CoachClubSwitcherPresenter
                val error = value as Throwable
                // The loading flag is cleared along with the loader, so a later load is not
                // treated as still running.
                target.isLoading = false
                target.view.hideLoader()
                target.view.showLoadFailed()
            }

            17 -> {
                val target = this.target as CoachDetailPresenter
                val plans = value as ArrayList<PlanDefinition>
                // Only the plans field is replaced; nothing is redrawn here.
                target.plans = plans
            }

            18 -> {
                val target = this.target as GroupOverviewPresenter
                val item = value as GroupOverviewItem
                target.navigator.openGroup(item.groupId)
            }

            19 -> {
                val target = this.target as HomeMeHeaderPresenter.View
                val image = value as Bitmap
                target.setImage(image)
            }

            20 -> {
                val target = this.target as HomePresenter
                val menuItemId = value as Int
                val interactor = target.merakiInteractor
                // Each call installs a new MerakiWifiConnectListener, which replaces the one set
                // before. Pro users connect with the pro SSID and key resources, and everyone else
                // with the default pair.
                interactor.listener = MerakiWifiConnectListener(target)
                if (interactor.userDetails.isProUser()) {
                    val ssid =
                        interactor.resourceRetriever.getString(R.string.wifi_ssid_pro);
                    val wpaKey =
                        interactor.resourceRetriever.getString(R.string.wifi_wpa_key_pro);
                    interactor.listener?.let {
                        interactor.wifiConnectInteractor.connect(
                            ssid,
                            wpaKey,
                            it
                        )
                    }
                } else {
                    val ssid =
                        interactor.resourceRetriever.getString(R.string.wifi_ssid);
                    val wpaKey =
                        interactor.resourceRetriever.getString(R.string.wifi_wpa_key);
                    interactor.listener?.let {
                        interactor.wifiConnectInteractor.connect(
                            ssid,
                            wpaKey,
                            it
                        )
                    }
                }
            }

            21 -> {
                val target = this.target as NotificationCenterPresenter
                val notifications = value as List<Nothing>
                target.view.showNotifications(notifications)
                // The empty state is visible exactly when the notification list is empty.
                target.view.setEmptyStateVisible(notifications.isEmpty())
            }

            22 -> {
                val target = this.target as EditProfileViewModel
                val error = value as Throwable
                target.hideLoading()
                // The state gets the error message only when it is non-null. The full-name error
                // dialog is shown in both cases.
                error.message?.let {
                    target.updateState(
                        target.state.copy(
                            errorMessage = it
                        )
                    )
                }
                target.showDialog(EditProfileState.DialogState.FULL_NAME_ERROR)
            }

            23 -> {
                val target = this.target as ClubFlexibleSchedule
                val show = value as Unit
                // The fragment removes itself from its host activity's fragment manager. When it
                // has no activity, the safe calls make this do nothing. Case 24 does the same for
                // the web schedule.
                target.activity?.supportFragmentManager?.beginTransaction()
                    ?.remove(target)?.commit()
            }

            24 -> {
                val target = this.target as ClubWebSchedule
                val show = value as Unit
                target.activity?.supportFragmentManager?.beginTransaction()
                    ?.remove(target)?.commit()
            }

            25 -> {
                val target = this.target as SearchGroupsPresenter
                val queryString = value as String
                // Storing the new query and clearing the old results before loading page 1 keeps
                // results from the previous query out of the list. Case 26 does the same for user
                // search.
                target.query = queryString
                target.view.clearResults()
                target.loadPage(1)
            }

            26 -> {
                val target = this.target as SearchUsersPresenter
                val query = value as String
                target.query = query
                target.view.clearResults()
                target.loadPage(1)
            }

            27 -> {
                val target = this.target as UserListPresenter
                val item = value as UserListItem
                target.navigator.openUserProfile(item.userId)
            }

            28 -> {
                val target = this.target as WorkoutDetailPresenter
                val plan = value as PlanDefinition
                // The plan must have an id. The current screen finishes with its transition
                // animation turned off through the 0, 0 arguments. Plan details open next, and
                // workout details after them, with the custom-plan message, both for the date the
                // view had selected.
                val activityId = plan.id!!
                val timestamp = target.view.getSelectedDate()
                val navigator = target.navigator
                navigator.finishActivity()
                navigator.activity.overridePendingTransition(0, 0)
                target.navigator.openPlanDetails(
                    activityId,
                    timestamp,
                    null
                )
                target.navigator
                    .openWorkoutDetails(activityId, timestamp, messageResId = R.string.workout_available_custom_plan)
            }

            else -> {
                val target = this.target as ActivateCoachClientCardPresenter
                // Any caseId not listed above is treated as a coach-client card activation.
                target.onActivated()
            }
        }
    }

    /**
     * Ignores caseId. The target string is an easing description passed to Easing.getInterpolator.
     * The fraction is widened to Double for the curve and narrowed back to Float for the caller.
     */
    override fun getInterpolation(fraction: Float): Float {
        val target = this.target as String
        return Easing.getInterpolator(target).get(fraction.toDouble()).toFloat()
    }
}
