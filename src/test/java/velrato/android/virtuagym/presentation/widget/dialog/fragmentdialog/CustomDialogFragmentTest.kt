/*
 * Tests CustomDialogFragment through an empty subclass added to an AppCompatActivity. An Events
 * listener records each callback in the order it arrives. Closing runs through an animation on
 * dialogView. finishAnimation drives that animation to its end so that dialogClosed is heard
 * without waiting on real time.
 */
package velrato.android.virtuagym.presentation.widget.dialog.fragmentdialog

import android.view.animation.Transformation
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.pro.kaisacoaching.R

@RunWith(RobolectricTestRunner::class)
class CustomDialogFragmentTest {

    /**
     * An empty subclass, so the fragment can be created and added here.
     */
    class TestDialog : CustomDialogFragment()

    private class Events : CustomDialogFragment.Listener {
        val heard = ArrayList<String>()
        override fun onNegativeClicked() { heard += "negative" }
        override fun onNeutralClicked() { heard += "neutral" }
        override fun onPositiveClicked() { heard += "positive" }
        override fun dialogClosed() { heard += "closed" }
    }

    /**
     * These fields are set up again for each test, so every test starts with a fresh activity,
     * dialog and listener.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val dialog = TestDialog().also {
        // commitNow attaches the fragment at once, so requireView and dialogView are ready when
        // the tests run.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }
    private val events = Events().also { dialog.setListener(it) }

    /**
     * The first getTransformation call sets the animation's start time to 1 000 ms. The second, at
     * 10 000 ms, is 9 s later, past the end of any shorter animation, so its end runs now.
     */
    private fun finishAnimation() {
        val animation = dialog.dialogView.animation
        animation.getTransformation(1_000L, Transformation())
        animation.getTransformation(10_000L, Transformation())
    }

    @Test
    fun showsTitleContentAndButtonsAndClosesOnAnOutsideTap() {
        var action = ""
        dialog.setTitle("Rate the class")
        dialog.setContentView(TextView(activity).apply { text = "How was it?" })
        dialog.setPositiveButton("Send") { action = "sent" }
        dialog.show()

        val root = dialog.requireView()
        assertEquals("Rate the class", root.findViewById<TextView>(R.id.title).text.toString())
        // The content view set through setContentView is added as the last child of dialogView.
        assertTrue(dialog.dialogView.getChildAt(dialog.dialogView.childCount - 1) is TextView)
        root.findViewById<Button>(R.id.positive_button).performClick()
        assertEquals("sent", action)

        root.findViewById<android.view.View>(R.id.outside_touch_field).performClick()
        finishAnimation()
        // The positive click is heard first. The outside tap then closes the dialog, and the close
        // is heard once the animation ends.
        assertEquals(listOf("positive", "closed"), events.heard)
    }

    @Test
    fun actionAndCloseButtonClicks() {
        var ran = false
        // The action runs even when the second argument is null.
        CustomDialogFragment.onActionButtonClicked({ ran = true }, null)
        assertTrue(ran)

        dialog.show()
        CustomDialogFragment.onCloseButtonClicked(dialog, dialog.requireView().findViewById(R.id.close_button))
        finishAnimation()
        assertEquals(listOf("closed"), events.heard)
    }
}
