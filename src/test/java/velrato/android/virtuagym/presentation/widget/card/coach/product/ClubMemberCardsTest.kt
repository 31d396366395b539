/*
 * Checks the cards a coach sees for a client, using a stub backend seeded inline. setUp stores the
 * coach's user id and the client the coach is acting for in the app's preferences. The helper adds
 * a card to the progress overview screen and runs the main looper until a ready check passes. The
 * tests cover the client's pro status card and its two click targets, the client's credit list,
 * and the products card's "Show all" and upgrade dialog.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.product

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.ApiSettings
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.presentation.screen.coach.client.pro.view.ClubMemberProDetailActivity
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity
import velrato.android.virtuagym.presentation.widget.card.coachfinder.products.view.CoachProductsCard
import velrato.android.virtuagym.presentation.widget.dialog.upgradeplan.UpgradeMembershipDialog
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity
import velrato.android.virtuagym.pro.kaisacoaching.R
import velrato.stubs.backend.BackendServer
import velrato.stubs.backend.BackendStore

@RunWith(RobolectricTestRunner::class)
class ClubMemberCardsTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        val store = BackendStore()
        store.loadSeed(
            """{"users": [{"id": 10, "username": "coach", "password": "secret"}],
              "coach_clients": [{"id": 11, "coach_id": 10, "firstname": "Ben", "lastname": "Client",
                "pro_active": true, "pro_from": 1700000000, "pro_till": null, "plan_id": 5}],
              "client_credits": [{"id": 1, "client_id": 11, "name": "10 class pass", "credits_left": 7},
                {"id": 2, "client_id": 12, "name": "Other client", "credits_left": 1}]}"""
        )
        server = BackendServer(store).start()
        ApiSettings.setBaseUrl(ApplicationProvider.getApplicationContext<VelratoAppBase>(), server.baseUrl)
        ApiSettings.setCredentials("coach", "secret")
        // The cards read these preferences to decide which client they show. Here it is 11, the
        // seeded client.
        VelratoAppBase.prefs.putLong(UserDetails.USER_ID, 10L)
        VelratoAppBase.prefs.putLong(UserDetails.ACTING_FOR_CLIENT_ID, 11L)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Builds the card with the activity and attaches it to the content view. It then polls up to
     * 500 times, about 10 seconds, running the main looper until ready passes. It returns the card
     * either way, so the caller's assertions report any failure.
     */
    private fun <T : View> attached(create: (ProgressOverviewActivity) -> T, ready: (T) -> Boolean): T {
        val activity = Robolectric.buildActivity(ProgressOverviewActivity::class.java).setup().get()
        val card = create(activity)
        activity.findViewById<FrameLayout>(android.R.id.content).addView(card)
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ready(card)) return card
            Thread.sleep(20)
        }
        return card
    }

    @Test
    fun proStatusCardShowsTheStatusAndOpensTheProDetail() {
        val card = attached({ ClubMemberProStatusCard(it, Robolectric.buildAttributeSet().build()) }) {
            it.findViewById<TextView>(R.id.pro_account_status).text.isNotEmpty()
        }
        assertEquals("Active", card.findViewById<TextView>(R.id.pro_account_status).text.toString())
        // The pro row opens the pro detail for local member 11.
        card.findViewById<View>(R.id.pro_account).performClick()
        val started = shadowOf(card.context as ProgressOverviewActivity).nextStartedActivity
        assertEquals(ClubMemberProDetailActivity::class.java.name, started.component!!.className)
        assertEquals(11L, started.getLongExtra("extra_local_member_id", 0L))
        // A click on the whole card starts the same screen with 5 under that key, which matches
        // the seeded plan_id of the client.
        card.performClick()
        assertEquals(5L, shadowOf(card.context as ProgressOverviewActivity).nextStartedActivity.getLongExtra("extra_local_member_id", 0L))
    }

    @Test
    fun productCardListsTheClientsCredits() {
        val card = attached({ ClubMemberProductCard(it, Robolectric.buildAttributeSet().build()) }) {
            it.adapter.itemCount > 0
        }
        assertEquals(listOf("10 class pass" to 7), card.adapter.items.map { it.name to it.creditsLeft })
        assertEquals(View.VISIBLE, card.binding.list.visibility)
    }

    @Test
    fun productsShowAllAndUpgradeButton() {
        val activity = Robolectric.buildActivity(ProgressOverviewActivity::class.java).setup().get()
        val products = CoachProductsCard(activity, Robolectric.buildAttributeSet().build())
        // "Show all" is found by its text. Clicking it switches the card to showing every item.
        ArrayList<View>().also { products.findViewsWithText(it, "Show all", View.FIND_VIEWS_WITH_TEXT) }[0].performClick()
        assertTrue(products.showingAll)
        val dialog = UpgradeMembershipDialog(activity).apply { show() }
        // The positive button closes the dialog and starts the coach membership screen.
        dialog.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertFalse(dialog.dialog.isShowing)
        assertEquals(CoachMembershipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
