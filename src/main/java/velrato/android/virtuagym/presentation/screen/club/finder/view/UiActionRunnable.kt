/*
 * Runs one deferred UI step, picked by an integer action code, against a target whose type that
 * code implies. run() casts target to the screen class for its code and then works on that
 * screen's views, animators, presenter or bindings. Several branches read measuredHeight, y or
 * top, so they give useful numbers only once the views have been measured. Codes 0 to 11 each have
 * a branch, and every other value falls through to fixing a NavigationItemView's icon size.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.contact.ContactRetriever
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.virtuagym.domain.extensions.ExtensionsUtils
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.AddClientActivity
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.AddClientAdvancedInfoFragment
import velrato.android.virtuagym.presentation.screen.coach.client.note.compose.view.ComposeNoteActivity
import velrato.android.virtuagym.presentation.screen.home.community.view.compose.view.CommunityComposeItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.home.community.view.compose.view.CommunityComposeItemSpinnerItemSelector
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity
import velrato.android.virtuagym.presentation.screen.settings.main.view.SettingsActivity
import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity
import velrato.android.virtuagym.presentation.screen.workout.detail.view.header.WorkoutDetailHeaderItemDelegateAdapter
import velrato.android.virtuagym.presentation.widget.calendar.view.daypager.view.CalendarDayPageFragment
import velrato.android.virtuagym.presentation.widget.headerimageview.HeaderImageViewActivity
import velrato.android.virtuagym.presentation.widget.navigationfab.NavigationItemView
import velrato.android.virtuagym.pro.kaisacoaching.R

/**
 * target is typed Any, so only the caller keeps code and target matched; a mismatched pair throws
 * ClassCastException at the cast.
 */
class UiActionRunnable(
    val target: Any,
    val action: Int
) : Runnable {
    override fun run() {
        // Any code outside 0..11, negative ones included, reaches the else branch.
        when (action) {
            0 -> {
                // ClubFinderAnimatorHandler
                target as ClubFinderAnimatorHandler

                // Plays the list's move-to-top animator together with a translation of the
                // activity, both over 400 ms.
                AnimatorSet().apply {
                    duration = 400

                    var maximizeListAnimator = target.listLayout!!.toTopAnimator
                    val activity = target.activity!!
                    // A quarter of the screen height, e.g. 1920 px gives 480, passed negated as
                    // -480; if reading the metrics throws IllegalStateException, 0 is used and the
                    // translation has no distance.
                    val height: Float = try {
                        activity.resources.displayMetrics.heightPixels / 4f
                    } catch (ignored: IllegalStateException) {
                        0f
                    }
                    playTogether(
                        maximizeListAnimator, activity.createTranslationAnimator(-height)
                    )
                    // The listener is added before start(), so it is in place for the callbacks
                    // the set gives once it is running.
                    addListener(ClubFinderAnimatorHandlerPlayOpeningAnimationListener(target))
                    start()
                }
            }
            1 -> {
                // AddClientActivity
                target as AddClientActivity
                val presenter = target.presenter
                val view = presenter.view

                // When no contact details were picked, details is null and no field of the form is
                // touched.
                val details: ContactRetriever.ContactDetails? =
                    presenter.view.contactDetails

                if (details != null) {
                    with(view.basicInfoView) {
                        setFirstName(details.firstName)
                        setLastName(details.lastName)
                        // First and last name are always set, while each optional field's setter
                        // is skipped when its value is null.
                        details.birthday?.let { setBirthday(it) }
                        details.email?.let { setEmail(it) }
                        details.phoneNumber?.let { setPhoneNumber(it) }
                    }
                    with(view.addressForm) {
                        details.street?.let { setStreetName(it) }
                        details.zipcode?.let { setZipcode(it) }
                        details.city?.let { setCity(it) }
                    }
                }
            }
            2 -> {
                // AddClientAdvancedInfoFragment
                target as AddClientAdvancedInfoFragment

                with(target) {
                    // Scrolls vertically to scrollTarget's top edge, keeping x at 0.
                    binding.scrollView.smoothScrollTo(
                        0, binding.scrollTarget.top
                    )
                }
            }
            3 -> {
                // ComposeNoteActivity
                target as ComposeNoteActivity
                target.binding.noteInput.requestFocus()
            }
            4 -> {
                // CommunityComposeItemDelegateAdapter$CommunityComposeItemViewHolder
                target as CommunityComposeItemDelegateAdapter.CommunityComposeItemViewHolder
                with(target.binding) {
                    // The listener is built with the view holder, so it can act on that holder
                    // when a spinner item is selected.
                    spinner.onItemSelectedListener =
                        CommunityComposeItemSpinnerItemSelector(
                            target
                        )
                }
            }
            5 -> {
                // ProgressOverviewActivity
                target as ProgressOverviewActivity
                // Index 1 is the second page, since pager indices start at 0.
                target.binding.viewPager.currentItem = 1
            }
            6 -> {
                // ScheduleEventDetailActivity
                target as ScheduleEventDetailActivity

                // The title is set before show(), so the banner appears with the out-of-range
                // text.
                target.binding.messageBanner.apply {
                    title =
                            target.getString(R.string.bluetooth_device_not_in_range)
                    show()
                }
            }
            7 -> {
                // SettingsActivity
                target as SettingsActivity

                // The rows whose heights are subtracted from the scroll view's height to size the
                // filler.
                val settingsRows = listOf(
                    target.binding.devSettings,
                    target.binding.accountSettings,
                    target.binding.playerSettings,
                    target.binding.notificationSettings,
                    target.binding.devicesConnectionsSettings,
                    target.binding.privacySettings,
                    target.binding.helpSettings,
                    target.binding.accessSettings,
                    target.binding.syncSettings,
                    target.binding.logoutSettings,
                    target.binding.appVersion
                )

                var heightBelow = 0

                // Sum up the heights of the visible items.
                settingsRows.forEach {
                    // GONE or INVISIBLE rows add nothing to the sum.
                    if (it.visibility == View.VISIBLE) {
                        heightBelow += it.measuredHeight
                    }
                }

                // E.g. a scroll view of 2000 px, visible rows of 1500 px and a 80 px status bar
                // leave 420 px for the filler.
                val heightAvailable = (target.binding.scrollView.measuredHeight
                        - heightBelow
                        - UIExtensionsUtils.getStatusBarHeight(target))

                val layoutParams = target.binding.filler.layoutParams as ConstraintLayout.LayoutParams

                // If the rows are taller than the space, heightAvailable is negative and is
                // clamped to 0, e.g. 2000 - 2100 - 80 = -180 becomes 0.
                layoutParams.height = Math.max(
                    heightAvailable, 0
                )

                // Setting the params again makes the view request a layout with the new height.
                target.binding.filler.layoutParams = layoutParams
            }
            8 -> {
                // TrainingSummaryActivity
                target as TrainingSummaryActivity

                target.apply {
                    // Confetti is shown in the confetti view at the pebble view's y position, in
                    // the primary and accent colors.
                    ExtensionsUtils.showConfetti(
                        binding.confetti,
                        binding.pebbleView.y,
                        intArrayOf(
                            primaryColor.getColor(),
                            accentColor.getColor()
                        )
                    )

                    with(activityAudioPlayer) {
                        // The sound plays unless the preference is stored as false; a missing key
                        // counts as true.
                        if (VelratoAppBase.prefs.getBoolean("sound.effects", true)) {
                            play(
                                effectsPlayer, context.getString(
                                    R.string.assetpath_audio_orchestra
                                )
                            )
                        }
                    }

                    // Both celebration calls run right after confetti and sound are started, in
                    // this order.
                    onCelebrationStarted()

                    completeCelebration()
                }
            }
            9 -> {
                // WorkoutDetailHeaderItemDelegateAdapter
                target as WorkoutDetailHeaderItemDelegateAdapter.ViewHolder
                with(target.binding) {

                    // The pager does not save or restore its own state, such as the current page.
                    viewPager.isSaveEnabled = false

                    // The adapter is assigned before the indicator is attached to the pager below.
                    viewPager.adapter = target.tabAdapter
                    val color = target.primaryColor

                    pageIndicator.apply {
                        // Fill and stroke both take the primary color, and the indicator then
                        // starts on the first page.
                        setFillColor(color.getColor())
                        setStrokeColor(color.getColor())
                        setViewPager(viewPager)
                        setCurrentItem(0)
                    }
                }
            }
            10 -> {
                // CalendarDayPageFragment
                fun CalendarDayPageFragment.fixRecyclerViewHeight() {
                    with(binding) {
                        recyclerView.run {
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            // Changing layoutParams.height in place does not by itself trigger a
                            // new layout, so requestLayout() is needed.
                            requestLayout()
                        }
                    }
                }

                (target as CalendarDayPageFragment).fixRecyclerViewHeight()
            }
            11 -> {
                (target as HeaderImageViewActivity).apply {

                    // Push the content of the list and the scroll view below the header.
                    val topPadding =
                            (binding.header.measuredHeight
                                    - binding.list.y
                                    - resources.getDimensionPixelSize(R.dimen.workout_card_spacing))

                    // The header height minus the list's y and the card spacing, e.g. 600 - 100 -
                    // 24 = 476 px, is truncated by toInt() and used as top padding, while the
                    // other sides keep their padding.
                    with(binding.list) {
                        setPadding(
                            paddingLeft,
                            topPadding.toInt(),
                            paddingRight,
                            paddingBottom
                        )
                    }
                    // The scroll view gets the same top padding as the list, so both contents
                    // start at the same offset.
                    with(binding.scrollView) {
                        setPadding(
                            paddingLeft,
                            topPadding.toInt(),
                            paddingRight,
                            paddingBottom
                        )
                    }
                }
            }
            else -> // NavigationItemView
                NavigationItemView.fixIconSize(target as NavigationItemView)
        }
    }
}
