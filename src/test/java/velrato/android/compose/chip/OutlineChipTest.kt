/*
 * Puts two OutlineChip composables in a row under Robolectric and taps them by label, checking
 * that each chip runs only its own click lambda. The empty compose rule creates no activity, so
 * show builds a ComponentActivity and sets the content that the rule's finders then search.
 */
package velrato.android.compose.chip

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OutlineChipTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun show(content: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
    }

    @Test
    fun chipsShowTheirLabelsAndReportTheirTaps() {
        val tapped = mutableListOf<String>()
        show {
            Row {
                // Only the first chip is selected, and the taps below show that selection stops
                // neither chip from reporting.
                OutlineChip("Yoga", Color.Red, selected = true) { tapped += "Yoga" }
                OutlineChip("Spinning", Color.Red, selected = false) { tapped += "Spinning" }
            }
        }
        compose.onNodeWithText("Spinning").performClick()
        compose.onNodeWithText("Yoga").performClick()
        // The recorded order follows the tap order, Spinning before Yoga, not the layout order.
        assertEquals(listOf("Spinning", "Yoga"), tapped)
    }
}
