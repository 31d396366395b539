/*
 * Runs two checks on the coach membership screen. Tapping the selected membership, with the
 * presenter's billing client, must leave no held purchase and open an error dialog; cancelling
 * that dialog clears the activity's errorDialog. The coach client list fragment must have exactly
 * one view with the membership title text, and clicking it starts CoachMembershipActivity.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.view

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import velrato.android.virtuagym.presentation.screen.coach.home.clients.view.CoachHomeClientListFragment
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity
import velrato.stubs.billing.StandInBillingClient

@RunWith(RobolectricTestRunner::class)
class CoachMembershipActivityTest {

    @Test
    fun buyingAnswersUnpaidAndShowsTheErrorThatCancelClears() {
        val activity = Robolectric.buildActivity(CoachMembershipActivity::class.java).setup().get()
        // The cast fails if the presenter holds any other billing client type.
        val client = activity.presenter.billingClient as StandInBillingClient
        activity.selectedMembershipView.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = activity.errorDialog
        assertNotNull(dialog)
        assertFalse(client.heldPurchases.isNotEmpty())
        // After cancel and a looper pass, the activity must have reset errorDialog to null.
        dialog!!.cancel()
        ShadowLooper.idleMainLooper()
        assertNull(activity.errorDialog)
    }

    @Test
    fun clientListMembershipButtonOpensIt() {
        // The activity here only hosts the fragment under test.
        val activity = Robolectric.buildActivity(ProgressOverviewActivity::class.java).setup().get()
        val fragment = CoachHomeClientListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // single() needs exactly one view whose text contains the membership title string.
        ArrayList<android.view.View>().also { fragment.requireView().findViewsWithText(it, activity.getString(velrato.android.virtuagym.pro.kaisacoaching.R.string.coach_membership_title), android.view.View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        assertEquals(CoachMembershipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
