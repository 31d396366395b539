/*
 * Renders two shared composables in a Robolectric ComponentActivity and drives them through the
 * compose rule. One is a photo tile with remove and open actions; the other is a settings card
 * built from a list of options. Events are collected into a list, so the asserts check both which
 * callbacks ran and in what order. Nodes are found by content description or displayed text, so
 * the tests depend on the English strings in the app's resources.
 */
package velrato.android.compose.components

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import velrato.android.compose.model.SettingsOption
import velrato.android.virtuagym.pro.kaisacoaching.R

@RunWith(RobolectricTestRunner::class)
class ComponentsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun show(content: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
    }

    @Test
    fun addedPhotoReportsItsRemovalAndItsTap() {
        val events = mutableListOf<String>()
        show {
            AddedPhotoItem(
                image = Uri.parse("file:///photos/progress.jpg"),
                onRemoveClicked = { events += "removed" },
                modifier = Modifier.size(120.dp),
                onClick = { events += "opened" }
            )
        }
        // The tile's own tap is found under the content description "Add images", so this runs
        // onClick, not removal.
        compose.onNodeWithContentDescription("Add images").performClick()
        compose.onNodeWithContentDescription("Remove photo").performClick()
        assertEquals(listOf("opened", "removed"), events)
    }

    @Test
    fun settingsCardShowsOneRowPerOptionAndRunsTheTappedAction() {
        val tapped = mutableListOf<String>()
        show {
            SettingsListCard(
                listOf(
                    SettingsOption(titleResId = R.string.visits, onRowClick = { tapped += "visits" }),
                    SettingsOption(titleText = "Units", subtitle = "Metric", onRowClick = { tapped += "units" }),
                    SettingsOption(titleText = "Reminders", onSwitchChanged = { tapped += "reminders $it" })
                )
            )
        }
        // The subtitle is rendered as its own text node.
        compose.onNodeWithText("Metric").assertExists()
        compose.onNodeWithText("Units").performClick()
        // "Visits" is the English text of R.string.visits, which the card resolves from
        // titleResId.
        compose.onNodeWithText("Visits").performClick()
        // The reminders switch was never touched, so its callback adds nothing.
        assertEquals(listOf("units", "visits"), tapped)
    }
}
