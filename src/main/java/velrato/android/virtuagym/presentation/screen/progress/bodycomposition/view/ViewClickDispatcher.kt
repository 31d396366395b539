/*
 * Runs one of many screen-specific click actions from a single View.OnClickListener class, chosen
 * by the integer type stored with the target object at construction. On each click, onClick casts
 * target to the class that matches type. It then calls that object's presenter, listener or
 * navigator, a static helper, or a shared bus stream. The pair of type and target is the only
 * state and never changes after construction, so one listener instance always repeats the same
 * action. A target whose class does not match its type makes the cast throw ClassCastException at
 * click time, not when the listener is created.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.navigation.flowconfig.ActivityFlowConfig
import velrato.android.features.progress.domain.bodymetric.BodyMetricType
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity
import velrato.android.virtuagym.presentation.screen.home.me.view.profile.ProfilePickerBus
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.list.BodyCompositionListViewHolder
import velrato.android.virtuagym.presentation.screen.schedule.webview.ClubFlexibleSchedule
import velrato.android.virtuagym.presentation.screen.schedule.webview.ClubWebSchedule
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchHeaderItemViewHolder
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchResultItemViewHolder
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.SearchGroupsBus
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.view.SearchGroupsItemAdapter
import velrato.android.virtuagym.presentation.screen.socialsearch.view.SocialSearchActivity
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryListItemView
import velrato.android.virtuagym.presentation.screen.userlist.UserListBus
import velrato.android.virtuagym.presentation.screen.userlist.view.UserListItemViewHolder
import velrato.android.virtuagym.presentation.screen.workout.editor.WorkoutEditorBus
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorAddDayItemViewHolder
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorDayItemViewHolder
import velrato.android.virtuagym.presentation.screen.workout.editor.view.WorkoutEditorImagesAdapter
import velrato.android.virtuagym.presentation.screen.workout.history.view.WorkoutHistoryActivity
import velrato.android.virtuagym.presentation.widget.activity.explore.view.ActivitiesExploreCard
import velrato.android.virtuagym.presentation.widget.card.coach.accountheaderuserprofile.view.CoachUserProfileCard
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.view.WorkoutsLibraryCard
import velrato.android.virtuagym.presentation.widget.card.coach.product.ClubMemberProStatusCard
import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard
import velrato.android.virtuagym.presentation.widget.card.coachfinder.products.view.CoachProductsCard
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.view.ChallengeExploreCard
import velrato.android.virtuagym.presentation.widget.card.explore.event.view.EventExploreCard
import velrato.android.virtuagym.presentation.widget.card.group.JoinedGroupsCard
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.view.NutritionHistoryCard
import velrato.android.virtuagym.presentation.widget.dialog.fragmentdialog.CustomDialogFragment
import velrato.android.virtuagym.presentation.widget.dialog.upgradeplan.UpgradeMembershipDialog
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationFabItemHolder
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationItemView

/**
 * Click listener shared by several screens; [type] selects which action runs on [target].
 */
class ViewClickDispatcher(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    /**
     * Needed for case 24, where target is cast to the function type () -> Unit; generic type
     * arguments are erased at runtime, so that cast cannot be checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        // Codes 0 through 27 each pick one cast and action; every other value, negatives included,
        // falls through to the else branch and is treated as a NavigationItemView. The View
        // argument is ignored except in cases 24 and 25, which forward it as is.
        when (type) {
            0 -> (target as BodyCompositionFragment).apply {
                // Always opens the weight metric, whichever view was clicked.
                presenter.onMetricClicked(BodyMetricType.WEIGHT.key)
            }
            1 -> (target as BodyCompositionListViewHolder).apply {
                listener.onItemClicked(item)
            }
            // Cases 2 and 3 close the hosting activity; the cast fails if that activity is not an
            // AppCompatActivity.
            2 -> (target as ClubFlexibleSchedule).apply {
                (activity as AppCompatActivity).finish()
            }
            3 -> (target as ClubWebSchedule).apply {
                (activity as AppCompatActivity).finish()
            }
            4 -> (target as ExploreSearchHeaderItemViewHolder).apply {
                listener.onHeaderClicked(item.type)
            }
            5 -> (target as ExploreSearchResultItemViewHolder).apply {
                // listener is nullable here, so the click does nothing when no listener is set.
                listener?.onItemClicked(item)
            }
            6 -> (target as SearchGroupsItemAdapter.ViewHolder).apply {
                // The bus must be injected before an item click is published.
                searchGroupsBus
                // Publishes on a stream reached through the SearchGroupsBus type itself rather
                // than the injected instance, so every subscriber to that shared stream sees the
                // item.
                SearchGroupsBus.itemClicks.onNext(item)
            }
            7 -> (target as SocialSearchActivity).apply {
                presenter.locationState.setEnabled(true)
            }
            // Cases 8, 18, 24 and 25 hand the cast target to a static helper on its own class
            // instead of calling a member.
            8 -> TrainingSummaryListItemView.toggleOptionSwitch(target as TrainingSummaryListItemView)
            9 -> (target as UserListItemViewHolder).apply {
                // The bus must be injected before an item click is published.
                userListBus
                UserListBus.itemClicks.onNext(item)
            }
            10 -> (target as WorkoutEditorAddDayItemViewHolder).apply {
                bus
                // Emits null because an add-day click carries no payload; as in cases 6 and 9, bus
                // is read before the shared WorkoutEditorBus stream is used.
                WorkoutEditorBus.addDayClicks.onNext(null)
            }
            11 -> (target as WorkoutEditorDayItemViewHolder).apply {
                bus
                // Sends the holder's dayItem as it stands when clicked, so a rebound holder
                // publishes its latest bound day.
                WorkoutEditorBus.dayClicks.onNext(dayItem)
            }
            12 -> (target as WorkoutEditorImagesAdapter).apply {
                listener.onImageClicked()
            }
            13 -> (target as WorkoutHistoryActivity).apply {
                // Passes Timestamp.now() as the date, so the overview opens for the moment of the
                // click; case 16 makes the same call from a card.
                presenter.navigator.openWorkoutOverview(null, Timestamp.now())
            }
            14 -> (target as ActivitiesExploreCard).apply {
                // Cases 14, 20 and 21 share one pattern: track ACTION_EXPLORE_SHOW_ALL_CLICK with
                // a content type of activity, challenge or class, then navigate. Tracking runs
                // first, so the event is recorded before the screen changes.
                val builder = AnalyticsParameterBuilder(null)
                builder.add(AnalyticsParameterEvent.CONTENT_TYPE, "activity")
                cardPresenter.analyticsInteractor.track(AnalyticsEvent.ACTION_EXPLORE_SHOW_ALL_CLICK, builder)
                // The config opens the activity browser on the current date, lets the user change
                // that date, and marks the flow as explore; a fresh config is built on every
                // click.
                val configBuilder = ActivityFlowConfig.Builder()
                configBuilder.selectedDate = Timestamp.now()
                configBuilder.allowDateChange = true
                configBuilder.isExploreFlow = true
                val config = configBuilder.build()
                cardPresenter.navigator.openActivityBrowser(null, false, config)
            }
            15 -> (target as CoachUserProfileCard).apply {
                // Reading profilePickerBus through the presenter comes before publishing to the
                // shared profilePickerClicked stream.
                presenter.profilePickerBus
                ProfilePickerBus.profilePickerClicked.onNext(null)
            }
            16 -> (target as WorkoutsLibraryCard).apply {
                presenter.navigator.openWorkoutOverview(null, Timestamp.now())
            }
            17 -> (target as ClubMemberProStatusCard).apply {
                // The !! makes a null planId throw NullPointerException at click time instead of
                // opening a member detail.
                presenter.view.openMemberDetail(presenter.client.planId!!)
            }
            18 -> TipCard.bind(target as TipCard)
            19 -> (target as CoachProductsCard).apply {
                presenter.onShowAllClicked()
            }
            20 -> (target as ChallengeExploreCard).apply {
                val builder = AnalyticsParameterBuilder(null)
                builder.add(AnalyticsParameterEvent.CONTENT_TYPE, "challenge")
                presenter.analyticsInteractor.track(AnalyticsEvent.ACTION_EXPLORE_SHOW_ALL_CLICK, builder)
                presenter.navigator.navigateToChallengeOverview(null)
            }
            21 -> (target as EventExploreCard).apply {
                val builder = AnalyticsParameterBuilder(null)
                builder.add(AnalyticsParameterEvent.CONTENT_TYPE, "class")
                presenter.analyticsInteractor.track(AnalyticsEvent.ACTION_EXPLORE_SHOW_ALL_CLICK, builder)
                presenter.navigator.openEventOverview()
            }
            22 -> (target as JoinedGroupsCard).apply {
                navigator.openGroupsOverview()
            }
            23 -> (target as NutritionHistoryCard).apply {
                presenter.navigator.navigateToFoodApp()
            }
            // Here target is the action callback itself, not a view or holder; the callback and
            // the clicked view are both passed to the dialog's helper.
            24 -> CustomDialogFragment.onActionButtonClicked(target as () -> Unit, v)
            25 -> CustomDialogFragment.onCloseButtonClicked(target as CustomDialogFragment, v)
            26 -> (target as UpgradeMembershipDialog).apply {
                // The dialog is dismissed before the membership activity starts; that activity's
                // intent is built from the navigator's own activity.
                dialog.dismiss()
                navigator.startActivity(CoachMembershipActivity.constructIntent(navigator.activity))
            }
            27 -> (target as NavigationFabItemHolder).apply {
                listener.onFabClicked()
            }
            else -> (target as NavigationItemView).apply {
                val builder = AnalyticsParameterBuilder(null)
                // The title is resolved from its string resource at click time, so the logged name
                // follows the current locale; the target screen name comes from the item's
                // analytics screen.
                builder.add(AnalyticsParameterEvent.CONTENT_NAME, resources.getString(item.titleId))
                builder.add(AnalyticsParameterEvent.TARGET_SCREEN, item.analyticsScreen.screenName)
                analyticsInteractor.track(AnalyticsEvent.ACTION_FAB_NAVIGATION_ITEM_CLICKED, builder)
                // Tracking comes before the listener call, so the event is logged even if the
                // listener navigates away.
                listener.onItemClicked(item)
            }
        }
    }

}
