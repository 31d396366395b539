/*
 * Hosts MyCoachBreadCrumbFragment in a plain FragmentActivity and checks its layout and its
 * settings button. It measures the vertical on-screen gap between the card container and the
 * settings button and expects the container's top padding to be half that gap, within one pixel.
 * It then checks that tapping the button starts SettingsActivity.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.coach.view

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.virtuagym.presentation.screen.settings.main.view.SettingsActivity
import velrato.android.virtuagym.pro.kaisacoaching.R

@RunWith(RobolectricTestRunner::class)
class MyCoachBreadCrumbFragmentTest {

    @Test
    fun padsTheCardHalfwayToTheSettingsButtonWhichOpensTheSettings() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MyCoachBreadCrumbFragment()
        // commitNow and the following looper idle make the fragment's views exist and be laid out
        // before their positions are read.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val button = fragment.binding.root.findViewById<View>(R.id.settings_button)
        // Index 1 of getLocationOnScreen is the y coordinate; a button at y 300 and a container at
        // y 100 give a gap of 200 and an expected padding of 100.
        val gap = IntArray(2).also { button.getLocationOnScreen(it) }[1] - IntArray(2).also { fragment.binding.container.getLocationOnScreen(it) }[1]
        assertTrue(gap > 0)
        assertEquals(gap / 2f, fragment.binding.container.paddingTop.toFloat(), 1f)

        button.performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
