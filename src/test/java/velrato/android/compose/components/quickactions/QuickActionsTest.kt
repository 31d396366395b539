/*
 * Checks that each card of the quick actions grid runs the action built for its title, and that
 * the three preview composables render side by side. Cards are found by their English titles, so
 * the tests depend on the resource strings and on the item sets of the previews.
 */
package velrato.android.compose.components.quickactions

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.pro.kaisacoaching.R

@RunWith(RobolectricTestRunner::class)
class QuickActionsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun show(content: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
    }

    @Test
    fun aTapRunsThatCardsActionAlsoForTheLoneCardOfAnOddRow() {
        val tapped = mutableListOf<Int>()
        // An odd count of three titles, where Invoices is the last and is tapped first below.
        val titles = listOf(R.string.schedule, R.string.visits, R.string.club_quick_action_invoices)
        show {
            // Each item's lambda captures its own title id, so the recorded value shows which
            // card's action ran.
            QuickActions(titles.map { title -> QuickActionItem(R.drawable.ic_clock, title) { tapped += title } }, Color.Red)
        }
        compose.onNodeWithText("Invoices").performClick()
        compose.onNodeWithText("Schedule").performClick()
        // The recorded ids follow the tap order, Invoices then Schedule, not the list order.
        assertEquals(listOf(R.string.club_quick_action_invoices, R.string.schedule), tapped)
    }

    @Test
    fun previewsRenderThreeFiveAndAllItems() {
        show {
            Column {
                PreviewThreeClubItems()
                PreviewFiveClubItems()
                PreviewAllClubItems()
            }
        }
        // Counts span all three previews: Schedule is in each of them, Purchases in two and
        // Contact in one.
        compose.onAllNodesWithText("Schedule").assertCountEquals(3)
        compose.onAllNodesWithText("Purchases").assertCountEquals(2)
        compose.onAllNodesWithText("Contact").assertCountEquals(1)
    }
}
