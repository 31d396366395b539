/*
 * Routes clicks from many screens through one listener class that switches on the integer actionId
 * it was built with. Each branch casts the stored target to one specific view, view holder,
 * activity or fragment type. It then forwards the click to that target's listener, presenter,
 * navigator or a static bus subject. The actionId and the target type must be paired correctly
 * when the listener is created, because a mismatch throws ClassCastException at the cast. The
 * clicked View argument is never read; all state comes from the target.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor.view

import android.content.Intent
import android.view.View

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryBus
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItemViewHolder
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListItemViewHolder
import velrato.android.ui.activity.presentation.screen.workout.overview.view.WorkoutItemViewHolder
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolder
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.ActivityCalendarPageBus
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalendarDayViewHolder
import velrato.android.ui.activity.presentation.widget.musclegroup.view.RotatingSelectMuscleGroupView
import velrato.android.ui.activity.presentation.widget.video.activity.view.ActivityVideoView
import velrato.android.ui.activity.presentation.widget.workoutcomplete.WorkoutCompletedView
import velrato.android.virtuagym.presentation.adapter.workoutcompact.CreateWorkoutDelegateAdapter
import velrato.android.virtuagym.presentation.adapter.workoutcompact.WorkoutPreviewViewHolder
import velrato.android.virtuagym.presentation.screen.challenge.detail.view.ChallengeDetailActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view.CheckInCheckInBarcodeCreateActivity
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view.CheckInBarcodesActivity
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivity
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherActivity
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo.ClientBasicInfoFragment
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.EditIntakeActivity
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.IntakeCard
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewFragment
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.SelectCoachClientActivity
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.view.CoachClubSwitcherActivity
import velrato.android.virtuagym.presentation.screen.coach.home.clients.view.CoachHomeClientListFragment
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity
import velrato.android.virtuagym.presentation.screen.coach.register.basicinfo.view.RegisterCoachBasicInfoFragment
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus
import velrato.android.virtuagym.presentation.screen.coach.register.survey.view.RegisterCoachSurveyFragment
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity
import velrato.android.virtuagym.presentation.screen.diary.overview.view.list.DiaryDayEmptyDelegateAdapter
import velrato.android.virtuagym.presentation.screen.home.custom.view.CustomHomeScreenFragment
import velrato.android.virtuagym.presentation.screen.home.me.view.club.AccountClubView
import velrato.android.virtuagym.presentation.screen.home.me.view.devices.DevicesConnectionsWidget
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.view.HomeMeHeaderView
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus

import java.util.ArrayList

// Shared click listener; actionId selects which target's click handling runs.
class ActionClickListener(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Ids 0 to 28 each have their own branch, and every other value, including negative ones,
        // falls through to the HomeMeHeaderView branch at the end.
        when (actionId) {
            0 -> {
                // StrengthSetRowView
                target as StrengthSetRowView

                // The safe call means a click with no listener set does nothing, and the row
                // reports only its stored setIndex.
                target.listener?.onSetRowClicked(target.setIndex)
            }
            1 -> {
                // ActivityHistoryGraphItemViewHolder
                target as ActivityHistoryGraphItemViewHolder

                // fails when the bus was not injected
                target.activityHistoryBus
                // The event is emitted on the subject reached through ActivityHistoryBus itself,
                // so the instance read just above only touches the injected field and passes
                // nothing to the call.
                ActivityHistoryBus.graphItemClicked.onNext(
                    ActivityHistoryGraphItemViewHolder.GraphItemClicked(target.adapterPosition)
                )
            }
            2 -> {
                // ActivityHistoryListItemViewHolder
                target as ActivityHistoryListItemViewHolder

                // fails when the bus was not injected
                target.activityHistoryBus
                // The list variant mirrors the graph case but emits ListItemClicked on the
                // separate listItemClicked subject, so subscribers can tell the two sources apart.
                ActivityHistoryBus.listItemClicked.onNext(
                    ActivityHistoryListItemViewHolder.ListItemClicked(target.adapterPosition)
                )
            }
            3 -> {
                // WorkoutItemViewHolder
                target as WorkoutItemViewHolder

                target.item
            }
            4 -> {
                // ActivityListItemViewHolder
                target as ActivityListItemViewHolder

                // If onItemClickedListener is null, the argument is never evaluated, so the
                // non-null assertion on item throws NullPointerException only when a listener
                // exists and item is null.
                target.onItemClickedListener?.onItemClicked(target.item!!)
            }
            5 -> {
                // ActivityCalendarDayViewHolder
                target as ActivityCalendarDayViewHolder

                // fails when the bus was not injected
                target.bus
                // The holder's day value is emitted as is, and subscribers to dayClicked decide
                // what selecting it means.
                ActivityCalendarPageBus.dayClicked.onNext(target.day)
            }
            6 -> {
                // RotatingSelectMuscleGroupView
                target as RotatingSelectMuscleGroupView

                val presenter = target.presenter
                // The flag is flipped before it is tested, so the branch below shows the side
                // matching the new state: false becomes true and showBackSide runs, and a second
                // click returns to the front.
                presenter.isBackSideShown = !presenter.isBackSideShown
                if (presenter.isBackSideShown) {
                    presenter.view.showBackSide()
                } else {
                    presenter.view.showFrontSide()
                }
            }
            7 -> {
                // ActivityVideoView
                target as ActivityVideoView

                val presenter = target.presenter
                // The click is logged before the playback state is checked, so every tap is
                // recorded whichever way it goes.
                presenter.log("onVideoFrameClicked")
                // The click toggles playback: if isPlaying is true it calls pause with true,
                // otherwise it calls play.
                if (presenter.isPlaying) {
                    presenter.pause(true)
                } else {
                    presenter.play()
                }
            }
            8 -> {
                // WorkoutCompletedView
                target as WorkoutCompletedView

                // The URL is read from a string resource qualified by a specific R package, so
                // that resource must exist in that package's R class for this to compile.
                val url = target.resources.getString(velrato.android.virtuagym.pro.kaisacoaching.R.string.neo_health_heart_rate_monitors_url)
                target.navigator.openUrl(url)
            }
            9 -> {
                // CompactWorkoutActionViewHolder
                target as CreateWorkoutDelegateAdapter.CompactWorkoutActionViewHolder

                // fails when the bus was not injected
                target.workoutBus
                // The event carries no payload and only tells subscribers that a create-workout
                // click happened.
                WorkoutBus.sOnCreateWorkoutClicked.onNext(
                    null
                )
            }
            10 -> {
                // WorkoutPreviewViewHolder
                target as WorkoutPreviewViewHolder

                // A directly set listener takes priority, and the workout is sent to the shared
                // bus only when no listener is attached.
                if (target.listener != null) {
                    target.listener!!.onWorkoutClicked(target.item)
                } else {
                    // fails when the bus was not injected
                    target.workoutBus
                    WorkoutBus.sOnWorkoutListItemClicked.onNext(target.item)
                }
            }
            11 -> {
                // ChallengeDetailActivity
                target as ChallengeDetailActivity

                target.presenter.onPrimaryButtonClicked()
            }
            12 -> {
                // CheckInCheckInBarcodeCreateActivity
                target as CheckInCheckInBarcodeCreateActivity

                val presenter = target.presenter
                try {
                    // The barcode and name are read from the view before anything is created, so
                    // the interactor always sees the field values as they were when the click
                    // happened.
                    val barcode = presenter.view.getBarcode()
                    val name = presenter.view.getName()
                    // The interactor builds the barcode first and the presenter saves it second;
                    // if reading, building or saving throws, the catch below shows the exception
                    // message, which may be null, instead of crashing.
                    presenter.saveCheckInBarcode(
                        presenter.checkInBarcodeCreateInteractor.createCheckInBarcode(barcode, name)
                    )
                } catch (e: Exception) {
                    presenter.view.showError(e.message)
                }
            }
            13 -> {
                // CheckInBarcodesActivity
                target as CheckInBarcodesActivity

                // The click only asks for a warning dialog; any deletion is left to the presenter
                // after the user answers it.
                target.presenter.showDeleteCheckinBarcodeWarningDialog()
            }
            14 -> {
                // ClubDetailActivity
                target as ClubDetailActivity

                target.presenter.onActionButtonClicked()
            }
            15 -> {
                // ClubFinderActivity
                target as ClubFinderActivity

                // Popping the support fragment back stack removes the top fragment entry, so this
                // click acts as a back action inside the activity.
                target.supportFragmentManager.popBackStack()
            }
            16 -> {
                // ClubSwitcherActivity
                target as ClubSwitcherActivity

                // The club finder is opened with a new empty list, so it starts without any
                // preselected clubs.
                target.presenter.navigator.openClubFinder(ArrayList())
            }
            17 -> {
                // ClientBasicInfoFragment
                target as ClientBasicInfoFragment

                target.presenter.onSubmitClicked()
            }
            18 -> {
                // IntakeCard
                target as IntakeCard

                val navigator = target.presenter.navigator
                navigator.startActivity(Intent(navigator.activity, EditIntakeActivity::class.java))
            }
            19 -> {
                // NoteOverviewFragment
                target as NoteOverviewFragment

                // performClick runs whatever click listener addNoteButton already has, so this
                // path reuses the button's own handling rather than repeating it.
                target.binding.addNoteButton.performClick()
            }
            20 -> {
                // SelectCoachClientActivity
                target as SelectCoachClientActivity

                val presenter = target.presenter
                // With nothing selected, the view shows the no-selection message and no weights
                // are sent.
                if (!presenter.listAdapter.selection.items.isEmpty()) {
                    // Copying the selection into a new list means the loop works on a snapshot of
                    // the items as they are at this moment.
                    val items = presenter.listAdapter.selection.items.toMutableList()
                    val weights = ArrayList<UserWeight>()
                    for (item in items) {
                        val client = item.client
                        val userId = client.userId
                        // Only clients with a non-null userId produce a UserWeight, and the weight
                        // unit is read from the user details for each one.
                        val weight = if (userId != null) {
                            val unit = presenter.userDetails.getWeightUnit()
                            UserWeight(userId.toLong(), client.weight, unit)
                        } else {
                            null
                        }
                        // Clients without an id are skipped, so three selected clients with one
                        // missing id yield two weights, and a selection where every id is null
                        // still calls onClientsSelected with an empty list.
                        if (weight != null) {
                            weights.add(weight)
                        }
                    }
                    presenter.view.onClientsSelected(weights)
                } else {
                    presenter.view.showNoClientSelected()
                }
            }
            21 -> {
                // CoachHomeClientListFragment
                target as CoachHomeClientListFragment

                val navigator = target.presenter.navigator
                navigator.startActivity(CoachMembershipActivity.constructIntent(navigator.activity))
            }
            22 -> {
                // RegisterCoachBasicInfoFragment
                target as RegisterCoachBasicInfoFragment

                val presenter = target.presenter
                // The minimum lengths are 2 for first name, 2 for last name, 1 for business name
                // and 7 for phone number, counted in characters.
                val isFirstNameValid = presenter.view.getFirstName().length >= 2
                val isLastNameValid = presenter.view.getLastName().length >= 2
                val isBusinessNameValid = presenter.view.getBusinessName().length >= 1
                val isPhoneNumberValid = presenter.view.getPhoneNumber().length >= 7
                var isValid = true
                // Every failing field shows its own error in one pass; for example, first name "A"
                // and phone "12345" show both the first name and phone errors and block
                // submission.
                if (!isFirstNameValid || !isLastNameValid || !isBusinessNameValid || !isPhoneNumberValid) {
                    if (!isFirstNameValid) {
                        presenter.view.showFirstNameError()
                    }
                    if (!isLastNameValid) {
                        presenter.view.showLastNameError()
                    }
                    if (!isBusinessNameValid) {
                        presenter.view.showBusinessNameError()
                    }
                    if (!isPhoneNumberValid) {
                        presenter.view.showPhoneNumberError()
                    }
                    isValid = false
                }
                // The basic-info event is emitted only when all four checks pass, and it carries a
                // null payload.
                if (isValid) {
                    // fails when the bus was not injected
                    presenter.registerNewCoachBus
                    RegisterNewCoachBus.basicInfoSubmitted.onNext(null)
                }
            }
            23 -> {
                // RegisterCoachSurveyFragment
                target as RegisterCoachSurveyFragment

                // fails when the bus was not injected
                target.presenter.registerNewCoachBus
                // The survey submission is signalled with a null payload, so subscribers act on
                // the event alone.
                RegisterNewCoachBus.surveySubmitted.onNext(null)
            }
            24 -> {
                // DiaryActivity
                target as DiaryActivity

                val presenter = target.presenter
                // Each Timestamp.now() call reads the clock separately, so selectedDay, visibleDay
                // and the day passed to selectDay are all "now" but may differ slightly from each
                // other.
                presenter.selectedDay = Timestamp.now()
                presenter.visibleDay = Timestamp.now()
                Timestamp.now()
                // selectDay runs after both fields are set, so it sees the updated selectedDay and
                // visibleDay, and its second argument is null.
                presenter.selectDay(Timestamp.now(), null)
            }
            25 -> {
                // ViewHolder
                target as DiaryDayEmptyDelegateAdapter.ViewHolder

                val item = target.item
                // The holder's current item is passed to the listener, which must be non-null
                // because it is called without a safe call.
                target.listener.onEmptyItemClicked(item)
            }
            26 -> {
                // CustomHomeScreenFragment
                target as CustomHomeScreenFragment

                val navigator = target.presenter.navigator
                // The club switcher opens with a push-in-from-right transition, and this screen
                // does not wait for a result.
                navigator.startActivity(
                    Intent(navigator.activity, ClubSwitcherActivity::class.java),
                    ActivityTransition.PUSH_IN_FROM_RIGHT
                )
            }
            27 -> {
                // AccountClubView
                target as AccountClubView

                val navigator = target.presenter.navigator
                // Request code 27 tags this launch, so result handling must check for 27 to
                // recognise the returning coach club switcher.
                navigator.startActivityForResult(
                    Intent(navigator.activity, CoachClubSwitcherActivity::class.java),
                    27,
                    ActivityTransition.PUSH_IN_FROM_RIGHT
                )
            }
            28 -> {
                // DevicesConnectionsWidget
                target as DevicesConnectionsWidget

                // The click goes through the presenter to its view, which opens the device list.
                target.presenter.view.openDeviceList()
            }
            else -> {
                // HomeMeHeaderView
                target as HomeMeHeaderView

                // fails when the bus was not injected
                target.presenter.profilePickerBus
                // Any actionId without its own branch lands here, so such a listener must wrap a
                // HomeMeHeaderView or the cast above throws ClassCastException.
                ProfilePickerBus.profilePickerClicked.onNext(
                    null
                )
            }
        }
    }
}
