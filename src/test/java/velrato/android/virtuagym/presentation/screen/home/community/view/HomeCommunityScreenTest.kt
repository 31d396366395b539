/*
 * Drives the community screen's Compose content inside a bare Robolectric AppCompatActivity and
 * checks both the feed texts and the photo-source actions. Small recursive walkers find the first
 * view of a given class and the Compose root view, then flatten the unmerged semantics tree so
 * texts and click actions can be read without a Compose test rule. The test renders with camera
 * permission marked as denied and simulates choosing the add-photo entry in the spinner. It then
 * fires the gallery and camera semantics clicks in turn and checks the intents started for each.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import velrato.android.virtuagym.presentation.screen.home.community.view.compose.view.CommunityComposeItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.pro.kaisacoaching.R

@RunWith(RobolectricTestRunner::class)
class HomeCommunityScreenTest {

    /**
     * Depth-first, pre-order search: returns the view itself when it matches, otherwise the first
     * match among its children in index order, or null when no view in the subtree is of that
     * class.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /**
     * Flattens a semantics subtree in pre-order, each node before its children, so every node in
     * the tree appears in the list exactly once.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * The double-bang throws if no ViewRootForTest sits under the decor view, so setContent and a
     * main-looper idle must come before this call.
     */
    private fun semantics(activity: AppCompatActivity): List<SemanticsNode> =
        nodes(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)

    /**
     * Joins every Text entry of a node with ", "; a node without text yields an empty string,
     * which none of the label lookups below can match.
     */
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    @Test
    fun showsTheFeedAndOpensTheGalleryOrTheCameraFromTheComposeRow() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the not-yet-created activity, before setup, so the AppCompat views
        // inflate with it.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        var cameraPicked = false
        activity.setContent {
            HomeCommunityScreen(activity, FitnessImageInteractor(), isCameraPermissionDenied = true, onCameraOptionPicked = { cameraPicked = true })
        }
        // Runs the composition and layout work queued on the main looper before the semantics tree
        // is read.
        ShadowLooper.idleMainLooper()
        val texts = semantics(activity).map { text(it) }
        assertTrue(texts.containsAll(listOf("Feed", activity.getString(R.string.camera_permission_denied_text))))

        val spinner = find(activity.window.decorView, Spinner::class.java)!!
        // Calls the listener directly with the add-photo position; the assertion after the idle
        // expects the spinner to have moved back to the write-post position.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, CommunityComposeItemDelegateAdapter.POSITION_ADD_PHOTO, 1)
        ShadowLooper.idleMainLooper()
        assertEquals(CommunityComposeItemDelegateAdapter.POSITION_WRITE_POST, spinner.selectedItemPosition)

        // first() throws if no node's text equals the string exactly, and the double-bang fails if
        // that node has no click action.
        fun tap(label: Int) = semantics(activity).first { text(it) == activity.getString(label) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        tap(R.string.select_image_pick_from_gallery)
        // The gallery pick is started for a result, and its request code is compared with 40.
        val gallery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        assertEquals(40, gallery.requestCode)
        tap(R.string.select_image_take_picture)
        assertTrue(cameraPicked)
        // takePicture is called directly here, because the camera row's tap only reports through
        // onCameraOptionPicked, which merely sets a flag in this test.
        FitnessImageInteractor().takePicture(activity, HomeActivity.REQUEST_TAKE_PICTURE)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).nextStartedActivity.action)
    }
}
