/*
 * Checks that HeaderImageViewActivity sets the list's top padding from the header's measured
 * height, minus the workout card spacing. The header gets a minimum height before layout, so the
 * measured value is at least 300 px.
 */
package velrato.android.virtuagym.presentation.widget.headerimageview

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.virtuagym.pro.kaisacoaching.R

@RunWith(RobolectricTestRunner::class)
class HeaderImageViewActivityTest {

    @Test
    fun theListIsPushedBelowTheMeasuredHeader() {
        val controller = Robolectric.buildActivity(HeaderImageViewActivity::class.java).create()
        val activity = controller.get()
        // This is set after create but before start, resume and visible, so the first layout
        // already uses it.
        activity.binding.header.minimumHeight = 300
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        val header = activity.binding.header.measuredHeight
        org.junit.Assert.assertTrue(header >= 300)
        // For example, a header of 300 px and a spacing of 16 px give a top padding of 284.
        assertEquals(header - activity.resources.getDimensionPixelSize(R.dimen.workout_card_spacing), activity.binding.list.paddingTop)
    }
}
