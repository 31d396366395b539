/*
 * Clicks the three entry points of the challenge card on the home screen: the card itself, "Show
 * all" and "History". The test checks that each opens the challenge overview, and that only
 * "History" turns on history mode, and only once the user's preference allows it.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.view

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import velrato.android.virtuagym.pro.kaisacoaching.R
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity

@RunWith(RobolectricTestRunner::class)
class ChallengeCardClickHandlerTest {

    @Test
    fun opensTheOverviewOrItsHistoryMode() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val card = ChallengeCard(activity)
        // Index 0 is the card, 1 is "Show all" and 2 is "History". Calling single() fails unless
        // exactly one view has each text.
        val views = listOf(card.findViewById<View>(R.id.card)) + listOf("Show all", "History").map { text ->
            ArrayList<View>().also { card.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()
        }
        // Clicks the view and takes the intent it started off Robolectric's queue.
        fun click(action: Int) = views[action].performClick().let { shadowOf(activity).nextStartedActivity }
        // With the preference unset, all three entry points open the overview without history
        // mode.
        for (action in listOf(0, 1, 2)) {
            val started = click(action)
            assertEquals(ChallengeOverviewActivity::class.java.name, started.component!!.className)
            assertEquals(false, started.getBooleanExtra("ENABLE_HISTORY_MODE", false))
        }
        VelratoAppBase.prefs.putBoolean(UserDetails.SHOWS_CHALLENGE_HISTORY, true)
        assertEquals(true, click(2).getBooleanExtra("ENABLE_HISTORY_MODE", false))
        // The whole card ignores the preference and still opens the normal overview.
        assertEquals(false, click(0).getBooleanExtra("ENABLE_HISTORY_MODE", false))
    }
}
