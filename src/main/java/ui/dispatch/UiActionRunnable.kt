/*
 * Runs one of a dozen UI updates chosen by an integer action id, casting the untyped target and
 * argument to the types that case expects. Both values are fixed at construction and read only
 * when run() is called, so a wrong pairing fails there with a ClassCastException. Most cases touch
 * views, so run() belongs on the main thread. The cases share no state with each other, but case 1
 * reads the global ClubFinderStateHandler state, and any id outside 0 to 10 falls through to the
 * HomeMeProductsCard update.
 */
package ui.dispatch

import android.animation.AnimatorSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.transition.TransitionManager
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubServicesCard
import velrato.android.virtuagym.presentation.screen.club.detail.view.services.ClubServicesItem
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderAnimatorHandler
import velrato.android.virtuagym.presentation.screen.club.finder.view.ClubFinderStateHandler
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.bank.CoachClientBankForm
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view.NoteOverviewFragment
import velrato.android.virtuagym.presentation.screen.diary.overview.view.DiaryActivity
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailHeaderItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.onboarding.coach.view.MyCoachBreadCrumbFragment
import velrato.android.virtuagym.presentation.screen.scanner.presenter.QrCapturePresenter
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.Function0Runnable
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity
import velrato.android.virtuagym.presentation.widget.card.coach.product.ClubMemberProductCard
import velrato.android.virtuagym.presentation.widget.card.productscard.view.HomeMeProductsCard
import kotlin.math.roundToInt

/**
 * The actionId selects the case, and target and argument must match the types that case casts them
 * to.
 */
class UiActionRunnable(
    val actionId: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    /**
     * The suppression covers the unchecked casts to List<Nothing> and to a function type, which
     * can't be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (actionId) {

            0 -> ClubServicesCard.bindItem(target as ClubServicesCard, argument as ClubServicesItem)

            // Animates the fab, footer and list depending on whether the activity has items
            1 -> {
                val activity = target as ClubFinderActivity
                val handler = argument as ClubFinderAnimatorHandler
                // An empty club list slides the fab and footer up, while a non-empty one resets
                // them if needed and moves the activity and list.
                if (activity.clubs.isEmpty()) {
                    // With no items and state already EMPTY, the state is re-applied directly instead
                    // of replaying the slide animation.
                    if (ClubFinderStateHandler.state.current == ClubFinderStateHandler.EMPTY) {
                        ClubFinderStateHandler.state.transitionTo(ClubFinderStateHandler.EMPTY)
                    } else {
                        val animatorSet = AnimatorSet()
                        animatorSet.duration = 400
                        // The fab ends one footer height above its base, so with fabBaseY 1200 and
                        // a footer of 150 it moves to 1050 and stays above the footer.
                        val footerHeight = handler.footer!!.measuredHeight
                        val fabContainer = handler.fabContainer!!
                        animatorSet.playTogether(
                            fabContainer.createSlideAnimator(
                                fabContainer.fabBaseY - footerHeight
                            ),
                            handler.footer!!.slideUpAnimator
                        )
                        // The listener is given EMPTY, the target state for this slide.
                        animatorSet.addListener(ClubFinderAnimatorHandler.StateChangeListener(ClubFinderStateHandler.EMPTY))
                        animatorSet.start()
                    }
                } else {
                    // The state is read before the animation starts, because the listener added
                    // below changes it once the set ends.
                    val previousState = ClubFinderStateHandler.state.current
                    val animatorSet = AnimatorSet()
                    animatorSet.duration = 400
                    // The fab and footer are only reset when leaving EMPTY, the only state in
                    // which they were slid up.
                    if (previousState == ClubFinderStateHandler.EMPTY) {
                        animatorSet.playTogether(
                            handler.fabContainer!!.toOriginal,
                            handler.footer!!.slideDownAnimator
                        )
                    }
                    // The handler's own activity supplies the display metrics and the translation
                    // animator, not the target activity.
                    val handlerActivity = handler.activity!!
                    // Falls back to no offset when the resources can't be read
                    val screenDistanceY = try {
                        // A quarter of the screen height, so a 2000 px tall display gives 500 and
                        // the activity is translated to -500, upwards.
                        handlerActivity.resources.displayMetrics.heightPixels / 4.0f
                    } catch (e: IllegalStateException) {
                        0.0f
                    }
                    // Animators added by separate play() calls have no ordering between them, so
                    // they start together with any fab and footer reset.
                    animatorSet.play(handlerActivity.createTranslationAnimator(-screenDistanceY))
                    val listLayout = handler.listLayout!!
                    animatorSet.play(listLayout.toTopAnimator)
                    animatorSet.addListener(ClubFinderAnimatorHandler.StateChangeListener(ClubFinderStateHandler.LIST))
                    animatorSet.start()
                }
            }
            2 -> (target as CoachClientBankForm).setBicCode(argument as String)
            3 -> {
                val fragment = target as NoteOverviewFragment
                val list = argument as List<Nothing>
                fragment.noteOverviewAdapter.submitList(list)
                // The full notifyDataSetChanged after submitList makes every visible row rebind,
                // not just those the list diff reports.
                fragment.noteOverviewAdapter.notifyDataSetChanged()
            }
            // Stops scrolling and jumps to the position of the item
            4 -> {
                val activity = target as DiaryActivity
                val item = argument as ListItem
                activity.binding.recyclerView.stopScroll()
                // stopScroll comes first so an ongoing fling can't carry the list away from the
                // jumped-to position.
                activity.binding.recyclerView.scrollToPosition(activity.adapter.items.indexOf(item))
            }
            5 -> GroupDetailHeaderItemDelegateAdapter.ViewHolder.updateTitle(
                target as TextView, argument as GroupDetailHeaderItemDelegateAdapter.ViewHolder)

            // Pads the container down by half the gap between its bottom and the given view
            6 -> {
                val fragment = target as MyCoachBreadCrumbFragment
                val settingsButton = argument as View
                val cardLocation = IntArray(2)
                val buttonLocation = IntArray(2)
                // Both positions are in screen coordinates, so the gap stays correct whatever
                // their parent layouts are.
                fragment.binding.container.getLocationOnScreen(cardLocation)
                settingsButton.getLocationOnScreen(buttonLocation)
                // For example, a container at y 300 and 400 tall ends at 700, a button at 900
                // gives a distance of 200, and the top padding becomes 100.
                val cardBottom = cardLocation[1] + fragment.binding.container.measuredHeight
                val distance = buttonLocation[1] - cardBottom
                val verticalOffset = distance / 2.0f
                // When the button overlaps or sits above the container, the padding is left as it
                // was.
                if (distance > 0) {
                    fragment.binding.container.setPadding(0, verticalOffset.roundToInt(), 0, 0)
                }
            }
            7 -> {
                val presenter = target as QrCapturePresenter
                val future = argument as com.google.common.util.concurrent.ListenableFuture<*>
                // get() blocks until the future completes, and a failed future surfaces here as an
                // ExecutionException.
                presenter.view.onCameraProviderReady(future.get() as ProcessCameraProvider)
            }
            8 -> {
                val activity = target as TrainingDetailsOnboardingActivity
                val onAnimationEnd = argument as () -> Unit
                // The logo waits 1200 ms, then for 400 ms grows to three times its size while
                // fading out, and the callback runs once it ends.
                activity.binding.logo.animate()
                    .scaleY(3.0f)
                    .scaleX(3.0f)
                    .alpha(0.0f)
                    .setStartDelay(1200)
                    .setDuration(400)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .withEndAction(Function0Runnable(onAnimationEnd, 2))
                    .start()
            }
            9 -> {
                val activity = target as WorkoutOverviewActivity
                activity.binding.searchField.setText(argument as String)
            }

            10 -> {
                val card = target as ClubMemberProductCard
                val list = argument as List<Nothing>
                // Pending transitions on the container are ended before the items change, so they
                // finish before the list is replaced.
                TransitionManager.endTransitions(card.binding.container)
                card.adapter.items = list
                card.adapter.notifyDataSetChanged()
            }
            else -> {
                // Each id not matched above lands here, so the target must be a HomeMeProductsCard
                // for all of them.
                val card = target as HomeMeProductsCard
                val list = argument as List<Nothing>
                TransitionManager.endTransitions(card.binding.container)
                card.adapter.items = list
                card.adapter.notifyDataSetChanged()
            }
        }
    }
}
