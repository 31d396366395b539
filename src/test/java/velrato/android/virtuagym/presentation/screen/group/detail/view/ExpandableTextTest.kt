/*
 * Tests the composable ExpandableText under Robolectric. A long text is collapsed behind a "more"
 * label; tapping it removes the label and shows the last line. A text set after the first
 * composition must still be shown. A rule ordered before the compose rule registers
 * ComponentActivity with the shadow package manager, so the compose rule can launch it.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler

@RunWith(RobolectricTestRunner::class)
class ExpandableTextTest {

    /**
     * Order 0 makes this rule run before the compose rule at order 1.
     */
    @get:Rule(order = 0)
    val hostDeclared = object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            shadowOf(context.packageManager).addOrUpdateActivity(ActivityInfo().apply {
                name = ComponentActivity::class.java.name
                packageName = context.packageName
            })
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun expandsOnATapOnMore() {
        val links = DeeplinkHandler(ApplicationProvider.getApplicationContext())
        // A first line with a link plus eight "Line n" lines, nine lines in all, so the text
        // starts collapsed.
        val text = "Join us at https://club.example/run every week.\n" + (1..8).joinToString("\n") { "Line $it" }
        compose.setContent {
            ExpandableText(text = text, linkColor = Color.Blue, moreColor = Color.Red, deeplinkHandler = links)
        }
        compose.onNodeWithText("more").assertExists()
        // The tap uses the unmerged tree so it targets the "more" node itself.
        compose.onNodeWithText("more", useUnmergedTree = true).performClick()
        compose.waitForIdle()
        compose.onNodeWithText("more", useUnmergedTree = true).assertDoesNotExist()
        compose.onNodeWithText("Line 8", substring = true).assertExists()
    }

    @Test
    fun showsATextThatArrivesAfterTheFirstComposition() {
        val links = DeeplinkHandler(ApplicationProvider.getApplicationContext())
        // A mutableStateOf holder makes the later write recompose the content.
        var text by mutableStateOf("Loading")
        compose.setContent {
            ExpandableText(text = text, linkColor = Color.Blue, moreColor = Color.Red, deeplinkHandler = links)
        }
        text = "Morning run"
        compose.waitForIdle()
        compose.onNodeWithText("Morning run", substring = true).assertExists()
    }
}
